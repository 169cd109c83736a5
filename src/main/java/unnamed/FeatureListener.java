/*
 * Feature component that accepts observers and a feature configuration.
 */
package unnamed;

public interface FeatureListener extends FeatureComponent {
    void addListener(FeatureObserver listener);

    void setConfig(FeatureConfig config);
}
