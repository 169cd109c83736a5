/*
 * Binder proxy that hands an IBinder to zzbcb together with the IAdPreloader interface descriptor
 * string.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbcb;

public final class AdPreloaderProxy extends zzbcb {
    public AdPreloaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloader");
    }
}
