/*
 * Forwards log lines, exceptions and custom keys to a controller by building a task for each one
 * and submitting it to the controller's common worker. Nothing is recorded inline. Instances come
 * from the default app's component lookup.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public final class CrashlyticsLogger {
    public final CrashlyticsController controller;

    public CrashlyticsLogger(CrashlyticsController crashlyticsController) {
        this.controller = crashlyticsController;
    }

    /**
     * Fetches the component registered with the default app. If it is missing, the error goes
     * through Checks.error, and null is returned if that call comes back.
     */
    public static CrashlyticsLogger getInstance() {
        CrashlyticsLogger logger = (CrashlyticsLogger) FirebaseAppLookup.getDefault().get(CrashlyticsLogger.class);
        if (logger != null) {
            return logger;
        }
        Checks.error("FirebaseCrashlytics component is not present.");
        return null;
    }

    public final void log(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        CrashlyticsController crashlyticsController = this.controller;
        // The timestamp is relative: milliseconds since the controller's startTime, taken before
        // the task is queued. A message logged 1500 ms after startTime carries 1500 however late
        // the task runs.
        long elapsed = currentTimeMillis - crashlyticsController.startTime;
        crashlyticsController.workers.common.submitLog(new LogTask(crashlyticsController, elapsed, message));
    }

    public final void recordException(Throwable throwable) {
        // A null throwable gets a warning and is dropped; no task is queued.
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
            return;
        }
        Map map = Collections.EMPTY_MAP;
        CrashlyticsController crashlyticsController = this.controller;
        crashlyticsController.workers.common.submit(new ExceptionTask(crashlyticsController, throwable));
    }

    public final void setCustomKey(String key, String value) {
        CrashlyticsController crashlyticsController = this.controller;
        // The key and value go to the task unchanged, together with the constant 3.
        crashlyticsController.workers.common.submit(new ControllerTask(crashlyticsController, 3, key, value));
    }
}
