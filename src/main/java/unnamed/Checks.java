package unnamed;

/** Checks that stop on a broken invariant, such as a view binding's missing view. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** A provider's result must not be null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void raiseNullError(String message) {
        throw new NullPointerException(message);
    }
}
