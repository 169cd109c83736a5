/*
 * Copies the error code, error description and reason out of an access-denied exception into
 * mutable public fields, so the details can be held without keeping the exception itself.
 */
package unnamed;

import aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.model.AccessDeniedException;

public final class AccessDeniedDetails {
    public AccessDeniedReason reason;
    public String error;
    public String errorDescription;

    public AccessDeniedDetails() {
    }

    /**
     * Calling getClass on the cause makes a null cause fail with a NullPointerException before any
     * field is assigned.
     */
    public AccessDeniedDetails(final AccessDeniedException cause) {
        cause.getClass();
        this.error = cause.getError();
        this.errorDescription = cause.getErrorDescription();
        this.reason = cause.getReason();
    }
}
