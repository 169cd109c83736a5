/*
 * A resolvable contract that takes a semantics listener and by default reports not fixed, optional
 * and not enabled.
 */
package unnamed;

public interface Toggleable extends Resolvable {
    default boolean getFixed() {
        return false;
    }

    default boolean getOptional() {
        return true;
    }

    void setListener(SemanticsApplier listener);

    default boolean getEnabled() {
        return false;
    }
}
