package unnamed;

import timber.log.Timber;

/** Stops on a broken precondition or an impossible state, or logs an error. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void assertionFailure(Throwable cause) {
        throw new AssertionError(cause);
    }

    public static void logError(String message) {
        Timber.e(message);
    }
}
