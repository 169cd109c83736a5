/*
 * Binder stub that receives tag manager custom-evaluator calls as parcel transactions and
 * dispatches them by name. Transaction code 1 runs an action and code 2 asks for a value. Both
 * look the name up in a shared registry map and store null there when no implementation is found,
 * so later calls skip the lookup. When an implementation exists, the stub only calls
 * notifyUnsupported and still produces nothing.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.gtm.zzd;
import com.google.android.gms.internal.gtm.zze;

import java.util.HashMap;
import java.util.Map;

public final class CustomEvaluatorStub extends zzd implements CustomEvaluatorProxy {
    public CustomEvaluatorStub() {
        super("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
    }

    @Override
    public final String provideValue(String name, Map params) {
        HashMap providers = EvaluatorRegistry.valueProviders;
        // First time this name is seen: ask the registry. On a miss, cache null so the next call
        // returns at the containsKey branch without a lookup.
        if (!providers.containsKey(name)) {
            if (EvaluatorRegistry.lookup(ResultProvider.class, name) == null) {
                providers.put(name, null);
                return null;
            }
            TaskCallbacks.notifyUnsupported();
        } else {
            // A cached null means an earlier lookup found nothing, so the call returns quietly.
            if (providers.get(name) == null) {
                return null;
            }
            TaskCallbacks.notifyUnsupported();
        }
        return null;
    }

    @Override
    public final void runAction(String name, Map params) {
        HashMap handlers = EvaluatorRegistry.actionHandlers;
        // Same caching scheme as provideValue, applied to the action handler map.
        if (!handlers.containsKey(name)) {
            if (EvaluatorRegistry.lookup(ActionHandler.class, name) == null) {
                handlers.put(name, null);
                return;
            }
            TaskCallbacks.notifyUnsupported();
            return;
        }
        if (handlers.get(name) == null) {
            return;
        }
        TaskCallbacks.notifyUnsupported();
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            String name = data.readString();
            HashMap params = zze.zzb(data);
            zze.zzc(data);
            runAction(name, params);
            reply.writeNoException();
            return true;
        }
        if (code != 2) {
            return false;
        }
        String name = data.readString();
        HashMap params = zze.zzb(data);
        zze.zzc(data);
        provideValue(name, params);
        reply.writeNoException();
        // The reply always carries a null string, whatever provideValue returned.
        reply.writeString(null);
        return true;
    }
}
