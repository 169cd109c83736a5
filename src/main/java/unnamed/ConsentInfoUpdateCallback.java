/*
 * Callback that receives a ConsentError when a consent-information update fails.
 */
package unnamed;

public interface ConsentInfoUpdateCallback {
    void onConsentInfoUpdateFailure(ConsentError consentError);
}
