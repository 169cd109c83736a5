/*
 * Runnable that, when run, passes its stored Crashlytics settings value to the listener's handle
 * method.
 */
package unnamed;

public final class SettingsRunnable implements Runnable {
    public final SettingsListener listener;
    public final com.google.firebase.crashlytics.internal.settings.a settings;
    public final int kind;

    public SettingsRunnable(SettingsListener listener, com.google.firebase.crashlytics.internal.settings.a settings, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.google.firebase.crashlytics.internal.settings.a settings = this.settings;
        SettingsListener listener = this.listener;
        // Kind 0 and every other kind make the same handle call, so kind does not change what run
        // does.
        switch (i) {
            case 0:
                listener.handle(settings);
                return;
            default:
                listener.handle(settings);
                return;
        }
    }
}
