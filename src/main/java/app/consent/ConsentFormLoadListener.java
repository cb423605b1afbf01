/*
 * Receives the displayable form once a consent form has loaded.
 */
package app.consent;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(ConsentFormDisplay consentFormDisplay);
}
