/*
 * Runnable whose behaviour depends on which constructor built it. The delay constructor sets kind
 * 0, whose run only calls getClass on the connection. The Throwable constructor sets kind 1, whose
 * run reports an UNAVAILABLE status to the transport's listener.
 */
package unnamed;

public final class KeepAliveTask implements Runnable {
    public final int kind;
    public final Transport2 connection;

    public KeepAliveTask(Transport2 connection, long delay) {
        this.kind = 0;
        this.connection = connection;
    }

    public KeepAliveTask(Transport2 connection, Throwable cause) {
        this.kind = 1;
        this.connection = connection;
    }

    @Override
    public final void run() {
        Transport2 connection = this.connection;
        switch (this.kind) {
            case 0:
                connection.getClass();
                return;
            // Any kind other than 0 takes this branch; the listener is cast to ErrorReporter
            // before reporting.
            default:
                ((ErrorReporter) connection.transport.listener).report(Status3.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                return;
        }
    }
}
