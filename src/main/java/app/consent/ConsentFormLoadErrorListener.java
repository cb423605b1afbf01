/*
 * Receives the error when loading a consent form fails.
 */
package app.consent;

public interface ConsentFormLoadErrorListener {
    void onConsentFormLoadFailure(ConsentFormLoadError error);
}
