/*
 * Base for Binder stubs of the mute-this-ad-reason interface: the constructor passes the interface
 * descriptor string to zzbcc, and asInterface turns a raw IBinder into an AdMuteReason.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbcc;

public abstract class MuteThisAdReasonStub extends zzbcc implements AdMuteReason {
    /**
     * Returns null for a null binder, the local object when queryLocalInterface finds an
     * AdMuteReason in this process, and otherwise a proxy that forwards calls over the binder.
     */
    public static AdMuteReason asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (localInterface instanceof AdMuteReason) {
            return (AdMuteReason) localInterface;
        }
        return new AdMuteReasonProxy(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    protected MuteThisAdReasonStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }
}
