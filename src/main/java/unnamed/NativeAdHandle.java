/*
 * Operations on one native ad: text by key, clicks, impression recording, teardown.
 */
package unnamed;

public interface NativeAdHandle {
    void destroy();

    CharSequence getText(String str);

    void performClick(String str);

    void recordImpression();
}
