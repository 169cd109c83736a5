/*
 * A binder stub for the lite SDK info interface. asInterface returns the local implementation when
 * the binder lives in this process, or wraps a remote binder in a proxy. zzdd serves incoming
 * transactions: code 1 writes the lite SDK version and code 2 the adapter creator, each after a
 * no-exception header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzfc;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcd;
import com.google.android.gms.internal.ads.zzbsz;

public abstract class LiteSdkInfoStub extends zzbcc implements SdkInfoProvider {

    /**
     * A null binder yields null rather than a proxy.
     */
    public static SdkInfoProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The descriptor string must match the one given to the proxy and the stub so both sides
        // agree on the interface.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof SdkInfoProvider) {
            return (SdkInfoProvider) queryLocalInterface;
        }
        return new SdkInfoProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public LiteSdkInfoStub(String str) {
        super(str);
    }

    @Override
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                // Codes other than 1 and 2 are not handled here; returning false leaves them
                // unhandled by this method.
                return false;
            }
            zzbsz adapterCreator = getAdapterCreator();
            // The no-exception marker must precede the payload so the caller reads the reply in
            // the expected order.
            parcel2.writeNoException();
            zzbcd.zze(parcel2, adapterCreator);
            return true;
        }
        zzfc liteSdkVersion = getLiteSdkVersion();
        parcel2.writeNoException();
        zzbcd.zzd(parcel2, liteSdkVersion);
        return true;
    }
}
