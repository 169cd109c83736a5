/*
 * Both methods always throw NullPointerException with the message, so a call never returns and the
 * code after it never runs.
 */
package unnamed;

/** Checks that stop on a broken invariant, such as a view binding's missing view. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void raiseNullError(String message) {
        throw new NullPointerException(message);
    }
}
