/*
 * Turns every broadcast it receives into a constraints-changed command for the system alarm
 * service. It logs the incoming intent, then starts SystemAlarmService with a new intent carrying
 * only that action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkLogger logger = WorkLogger.get();
        String message = String.format("onReceive : %s", intent);
        // An empty throwable array is passed, so no exception is attached to this log entry.
        logger.debug(TAG, message, new Throwable[0]);
        String str = AlarmCommands.TAG;
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        // The received intent's extras are not forwarded; the service only gets the action string.
        context.startService(intent2);
    }
}
