/*
 * Receives ad events as binder transactions and forwards each one to an optional AdEventListener.
 * The inherited binder machinery calls zzdd with a transaction code and the request and reply
 * parcels. Code 1 and codes 4 through 9 each map to one listener callback, codes 2 and 3 are
 * acknowledged without a callback, and any other code is refused. Each callback is skipped when
 * the listener is null, so a stub built with null still answers every known code.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcd;

public final class AdListenerStub extends zzbcc implements AdListenerBinder {
    public final AdEventListener listener;

    public AdListenerStub(AdEventListener adListener) {
        // The descriptor passed to the superclass must match the one callers write into their
        // transactions, or those transactions are not routed to this stub.
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.listener = adListener;
    }

    @Override
    public final void onAdErrorCode(int errorCode) {
    }

    /**
     * Returns true after writing a no-exception reply for codes 1 to 9, and false for any other
     * code, which tells the binder layer the code was not handled. For example, code 6 calls
     * onAdClicked and returns true, while code 10 reaches the default branch and returns false
     * without touching the reply.
     */
    @Override
    public final boolean zzdd(int proposedId, Parcel parcel, Parcel parcel2, int flags) {
        if (proposedId == 1) {
            AdEventListener closedListener = this.listener;
            if (closedListener != null) {
                closedListener.onAdClosed();
            }
        } else if (proposedId != 2) {
            if (proposedId != 3) {
                if (proposedId == 4) {
                    AdEventListener loadedListener = this.listener;
                    if (loadedListener != null) {
                        loadedListener.onAdLoaded();
                    }
                } else if (proposedId != 5) {
                    switch (proposedId) {
                        case 6:
                            AdEventListener clickedListener = this.listener;
                            if (clickedListener != null) {
                                clickedListener.onAdClicked();
                                break;
                            }
                            break;
                        case 7:
                            AdEventListener impressionListener = this.listener;
                            if (impressionListener != null) {
                                impressionListener.onAdImpression();
                                break;
                            }
                            break;
                        case 8:
                            // The error is read from the request parcel before the listener check,
                            // so the parcel is consumed the same way whether or not a listener is
                            // set.
                            zze error = (zze) zzbcd.zzb(parcel, zze.CREATOR);
                            zzbcd.zzh(parcel);
                            AdEventListener failedListener = this.listener;
                            if (failedListener != null) {
                                failedListener.onAdFailedToLoad(error.i());
                                break;
                            }
                            break;
                        case 9:
                            AdEventListener swipeListener = this.listener;
                            if (swipeListener != null) {
                                swipeListener.onAdSwipeGestureClicked();
                                break;
                            }
                            break;
                        default:
                            return false;
                    }
                } else {
                    AdEventListener openedListener = this.listener;
                    if (openedListener != null) {
                        openedListener.onAdOpened();
                    }
                }
            }
        } else {
            // Code 2 carries one int, which is read and discarded; no listener method is called
            // for it.
            parcel.readInt();
            zzbcd.zzh(parcel);
        }
        parcel2.writeNoException();
        return true;
    }
}
