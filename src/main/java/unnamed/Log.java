/*
 * Both public methods put a fixed label in front of the values and log them at debug level.
 */
package unnamed;

/** Logs changes to the stored user and lead contact data, through LoggerHolder. */
public final class Log {
    private Log() {
    }

    public static void userChanged(Object[] args) {
        log("user changed", args);
    }

    public static void leadContactChanged(Object[] args) {
        log("lead contact data changed", args);
    }

    /**
     * Copies args after the label, so ["a", 1] logs "user changed a 1"; a null array throws.
     */
    private static void log(String what, Object[] args) {
        Object[] all = new Object[args.length + 1];
        all[0] = what;
        System.arraycopy(args, 0, all, 1, args.length);
        LoggerHolder.instance.debug(all);
    }
}
