/*
 * Contract for boxed enabled and threshold values, settings, and a suspending fetch.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ConfigProvider {
    Boolean getEnabled();

    Settings2 getSettings();

    Double getThreshold();

    Object fetchValue(Continuation continuation);
}
