/*
 * Prints one line to standard output: the severity, then "(tag)" only when tag is non-empty, then
 * the message. For example: "Warn: (net) timeout".
 */
package unnamed;

import co.touchlab.kermit.Severity;

public final class ConsoleLogger extends LogSink {
    public final void log(Severity severity, String message, String tag) {
        StringBuilder b = new StringBuilder();
        b.append(severity + ":");
        b.append(" ");
        if (tag.length() > 0) {
            b.append("(" + tag + ")");
            b.append(" ");
        }
        b.append(message);
        System.out.println(b.toString());
    }
}
