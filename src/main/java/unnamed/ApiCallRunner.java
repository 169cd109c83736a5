/*
 * Adapts one ApiMethodCall to the ApiCallTask flow. execute runs the call against the holder's
 * client. Failures, whether given as a Status or thrown as a runtime exception, become the call's
 * failed result. trackResult records the call in a tracker's results map and attaches a listener
 * bound to that tracker and call.
 */
package unnamed;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCallTask {
    public final ApiMethodCall method;

    public ApiCallRunner(int timeout, ApiMethodCall method) {
        super(timeout);
        // A null method is rejected here, so every other method can use this.method without a null
        // check.
        BitmapUtils.checkNotNull(method, "Null methods are not runnable.");
        this.method = method;
    }

    @Override
    public final void reportFailure(Status status) {
        // An IllegalStateException from setting the result is logged rather than thrown, so
        // reporting a failure never fails itself.
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException ise) {
            Log.w("ApiCallRunner", "Exception reporting failure", ise);
        }
    }

    @Override
    public final void reportException(Exception e) {
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // Sizes the builder for the name, the ": " separator and the message. String.valueOf
        // counts a null message as the four characters of null. For an IOException with message
        // boom this gives 11 + 2 + 4 = 17.
        int capacity = simpleName.length() + 2 + String.valueOf(localizedMessage).length();
        String message = StringHelpers.concat(new StringBuilder(capacity), simpleName, ": ", localizedMessage);
        // Every exception maps to status code 10, carrying the message built above.
        Status status = new Status(10, message, null, null);
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException ise) {
            Log.w("ApiCallRunner", "Exception reporting failure", ise);
        }
    }

    @Override
    public final void trackResult(PendingResultTracker tracker, boolean z) {
        Boolean b = (Boolean) z;
        Map map = (Map) tracker.results;
        BasePendingResult methodImpl = this.method;
        map.put(methodImpl, b);
        methodImpl.addStatusListener(new ResultRemovalListener(tracker, methodImpl));
    }

    @Override
    public final void execute(ApiClientHolder holder) throws DeadObjectException {
        // Only runtime exceptions become failed results. A DeadObjectException is checked, so it
        // propagates to the caller.
        try {
            this.method.run(holder.client);
        } catch (RuntimeException re) {
            reportException(re);
        }
    }
}
