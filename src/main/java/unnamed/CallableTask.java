/*
 * Runs one of three measurement lookups as a Callable, chosen by kind. The first constructor takes
 * a MeasurementTaskHost and lets the caller pick kind 0, a database query for an app id string, or
 * kind 1, a zzao built from q0. The second constructor fixes kind 2, which returns a value from d0
 * only when analytics storage consent is granted. call casts target and argument according to
 * kind, so the argument type must match the kind.
 */
package unnamed;

import com.google.android.gms.measurement.internal.d;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Kind 0 expects a String argument and kind 1 expects a zzr; any other value reaches the
     * default branch, which is built for the second constructor and casts target to d.
     */
    public CallableTask(MeasurementTaskHost storeTask, Object appId, int color) {
        this.kind = color;
        this.argument = appId;
        target = storeTask;
    }

    public CallableTask(d operation, zzr appId) {
        int kindd = 2;
        kind = kindd;
        argument = appId;
        Objects.requireNonNull(operation);
        target = operation;
    }

    @Override
    public final Object call() {
        int processingMode = kind;
        Object value = target;
        Object db = argument;
        switch (processingMode) {
            case 0:
                d operation = ((MeasurementTaskHost) value).service;
                operation.W();
                MeasurementDatabase instance = operation.c;
                d.U(instance);
                String appId = (String) db;
                return instance.queryForApp(appId);
            case 1:
                d operation2 = ((MeasurementTaskHost) value).service;
                operation2.W();
                zzr request = (zzr) db;
                return new zzao(operation2.q0(request.a));
            // Two checks must both pass: the ConsentState returned by f for field a of the
            // request, and the one built from field s with 100 as the first argument. If either
            // lacks ANALYTICS_STORAGE, a message is logged and null is returned.
            default:
                zzr appRequest = (zzr) db;
                d service = (d) value;
                String appId3 = appRequest.a;
                BitmapUtils.checkNotEmpty(appId3);
                ConsentState consent = service.f(appId3);
                zzjk consented = zzjk.ANALYTICS_STORAGE;
                if (consent.isGranted(consented)) {
                    int res = 100;
                    if (ConsentState.fromSettings(res, appRequest.s).isGranted(consented)) {
                        return service.d0(appRequest).F();
                    }
                }
                String httpMethod = "Analytics storage consent denied. Returning null app instance id";
                service.b().n.a(httpMethod);
                return null;
        }
    }
}
