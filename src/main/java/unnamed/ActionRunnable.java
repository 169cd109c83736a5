/*
 * Runnable that passes a stored payload to a stored handler when run. The kind field is kept, but
 * both switch branches make the same handle call, so its value does not change what run does.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public final ActionHandler handler;

    public final ActionPayload payload;

    public ActionRunnable(ActionHandler handler, ActionPayload payload, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ActionPayload payload = this.payload;
        ActionHandler handler = this.handler;

        switch (kind) {
            case 0:
                handler.handle(payload);
                return;

            default:
                handler.handle(payload);
                return;
        }

    }
}
