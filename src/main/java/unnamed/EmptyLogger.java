/*
 * Shared single instance of a BaseLogger subclass that adds no members.
 */
package unnamed;

public final class EmptyLogger extends BaseLogger {
    public static final EmptyLogger INSTANCE = new EmptyLogger();
}
