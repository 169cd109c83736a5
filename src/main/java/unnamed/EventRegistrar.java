/*
 * Marker type that adds no members to EventSource.
 */
package unnamed;

public interface EventRegistrar extends EventSource {}
