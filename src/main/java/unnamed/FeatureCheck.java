/*
 * Holds a FeatureCallback together with the FeatureManager feature it refers to, and has no
 * behavior of its own.
 */
package unnamed;

import com.facebook.internal.FeatureManager$Feature;

public final class FeatureCheck {
    public final FeatureCallback callback;
    public final FeatureManager$Feature feature;

    public FeatureCheck(FeatureCallback cb, FeatureManager$Feature feature) {
        this.callback = cb;
        this.feature = feature;
    }
}
