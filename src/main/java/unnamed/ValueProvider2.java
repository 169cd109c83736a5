/*
 * Single-method interface producing a value on demand, of unspecified type.
 */
package unnamed;

public interface ValueProvider2 {
    Object provideValue();
}
