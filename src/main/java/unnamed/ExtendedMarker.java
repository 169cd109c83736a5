/*
 * Adds no members to qi2; implementing it only tags a type as a qi2.
 */
package unnamed;

public interface ExtendedMarker extends qi2 {

}
