/*
 * Consent requirement states: unknown, not required or required.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public enum RequirementStatus {
    @RecentlyNonNull
    UNKNOWN,
    @RecentlyNonNull
    NOT_REQUIRED,
    @RecentlyNonNull
    REQUIRED
}
