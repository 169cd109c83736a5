/*
 * Memberless final implementation of TypeMarker; instances carry no state.
 */
package unnamed;

public final class EmptyMarker implements TypeMarker {
}
