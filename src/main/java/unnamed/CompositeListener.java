/*
 * Merges the primary and secondary listener contracts into one type that a single object can
 * implement.
 */
package unnamed;

public interface CompositeListener extends PrimaryListener, SecondaryListener {
}
