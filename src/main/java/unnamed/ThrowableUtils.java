package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    public static void addSuppressedSafely(Throwable th, Throwable th2) {
        // Skips self-suppression, which Throwable.addSuppressed rejects with
        // IllegalArgumentException.
        if (th != th2) {
            PlatformImplementationsHolder.IMPLEMENTATIONS.addSuppressed(th, th2);
        }
    }

    /**
     * Returns the full printed stack trace, including causes, as one string.
     */
    public static String stackTraceToString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flushes so all buffered output reaches the StringWriter before it is read.
        printWriter.flush();
        return stringWriter.toString();
    }
}
