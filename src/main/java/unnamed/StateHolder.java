/*
 * Holds one State instance, created with the holder and never replaced.
 */
package unnamed;

public final class StateHolder {
    public final State state = new State();
}
