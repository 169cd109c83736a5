/*
 * Binder-style interface for configuring an ad loader and asking it to load ads. Because it
 * extends IInterface it is a remote Android interface, and each method declares RemoteException
 * for a failed cross-process call. Listeners, callbacks and view options are each set by their own
 * call. loadAdWithOptions takes a request and an options object, and getAdapterCreator returns an
 * AdCreator.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.internal.ads.zzblf;
import com.google.android.gms.internal.ads.zzbll;
import com.google.android.gms.internal.ads.zzbma;

public interface IAdLoaderService extends IInterface {
    void loadAdWithOptions(zzbma request, zzr options) throws RemoteException;

    void addNativeAdListener(zzbll listener) throws RemoteException;

    void addNativeAdCallbacks(String tag, zzblf adListener, zzblc callbacks)
            throws RemoteException;

    void setAdListener(zzbjn listener) throws RemoteException;

    void setAdViewOptions(AdManagerAdViewOptions options) throws RemoteException;

    void setPublisherAdCallback(AdListenerStub appEventCallback) throws RemoteException;

    AdCreator getAdapterCreator() throws RemoteException;
}
