/*
 * Takes parcel transactions and passes their outcome to an AdLoadHandler. Code 1 reports the
 * stored adResponse as loaded. Code 2 reads a zze from the parcel and reports a failure with the
 * result of its i(). The constructor hands the superclass the interface descriptor string that
 * these transactions belong to.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcd;
import com.google.android.gms.internal.ads.zzbqi;

public final class AdLoadCallbackStub extends zzbcc implements AdLoadListener {
    public final AdLoadHandler callback;
    public final zzbqi adResponse;

    public AdLoadCallbackStub(AdLoadHandler callback, zzbqi adResponse) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.callback = callback;
        this.adResponse = adResponse;
    }

    @Override // com.google.android.gms.internal.ads.zzbcc
    public final boolean zzdd(int transactionId, Parcel dataIn, Parcel reply, int flags) {
        AdLoadHandler callback = this.callback;
        if (transactionId != 1) {
            if (transactionId != 2) {
                // Codes other than 1 and 2 return false and leave reply untouched.
                return false;
            }
            // The zze is read from dataIn before callback is checked for null, so the parcel is
            // consumed even when nothing is forwarded.
            zze adError = (zze) zzbcd.zzb(dataIn, zze.CREATOR);
            zzbcd.zzh(dataIn);
            if (callback != null) {
                callback.onAdFailedToLoad(adError.i());
            }
        } else if (callback != null) {
            zzbqi loadedAd = this.adResponse;
            if (loadedAd != null) {
                callback.onAdLoaded(loadedAd);
            }
        }
        // Both handled codes write the no-exception header and return true, even when callback or
        // adResponse is null and nothing was forwarded.
        reply.writeNoException();
        return true;
    }
}
