/*
 * Abstract base for ResourceEncoder implementations; it adds no members.
 */
package unnamed;

public abstract class AbstractResourceEncoder implements ResourceEncoder {
}
