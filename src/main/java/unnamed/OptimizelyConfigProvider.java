/*
 * Supplies a config snapshot through its single getter.
 */
package unnamed;

public interface OptimizelyConfigProvider {
    OptimizelyConfigSnapshot getOptimizelyConfig();
}
