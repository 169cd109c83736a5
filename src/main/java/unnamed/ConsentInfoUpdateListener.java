/*
 * Callback with a single method that runs when a consent info update succeeds.
 */
package unnamed;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
