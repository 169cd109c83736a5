/*
 * Serves binder transactions for a measurement proxy by decoding each call and forwarding it to a
 * wrapped AppMeasurement. zza dispatches on the transaction code: 2 logs an event, 11 returns user
 * properties, 21 adds an interceptor and 22 sets an event listener. Any other code returns false
 * as unhandled. A callback binder from the same process is used directly, and one from another
 * process is wrapped in a proxy class that forwards calls over the binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.gtm.zzd;
import com.google.android.gms.internal.gtm.zze;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;

public final class MeasurementProxy extends zzd implements MeasurementProxyApi
{
    public final AppMeasurement measurement;
    
    public MeasurementProxy(final AppMeasurement measurement) {
        super("com.google.android.gms.tagmanager.IMeasurementProxy");
        this.measurement = measurement;
    }
    
    @Override
    public final void addInterceptor(final MeasurementInterceptorCallback interceptor) {
        final MultiDelegate multiDelegate = new MultiDelegate(interceptor, 29);
        this.measurement.a.g(multiDelegate);
    }
    
    @Override
    public final void setEventListener(final MeasurementEventCallback listener) {
        final EventListenerWrapper listenerWrapper = new EventListenerWrapper(listener, 0);
        this.measurement.a.b(listenerWrapper);
    }
    
    @Override
    public final void logEvent(final String s, final String s2, final Bundle bundle, final long n) {
        this.measurement.a.d(s, s2, bundle, n);
    }
    
    @Override
    public final boolean zza(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        if (n != 2) {
            if (n != 11) {
                if (n != 21) {
                    if (n != 22) {
                        return false;
                    }
                    // A null binder gives a null listener, which is still passed on to
                    // setEventListener.
                    final IBinder strongBinder = parcel.readStrongBinder();
                    MeasurementEventCallback listener;
                    if (strongBinder == null) {
                        listener = null;
                    }
                    else {
                        // queryLocalInterface returns the local object only when the binder lives
                        // in this process and implements that descriptor. Otherwise a proxy is
                        // built around the binder.
                        final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementEventListener");
                        if (queryLocalInterface instanceof MeasurementEventCallback) {
                            listener = (MeasurementEventCallback)queryLocalInterface;
                        }
                        else {
                            listener = new MeasurementEventCallbackProxy(strongBinder, "com.google.android.gms.tagmanager.IMeasurementEventListener");
                        }
                    }
                    // This runs after every argument is read and before the call is forwarded.
                    zze.zzc(parcel);
                    this.setEventListener(listener);
                    parcel2.writeNoException();
                }
                else {
                    final IBinder strongBinder2 = parcel.readStrongBinder();
                    MeasurementInterceptorCallback interceptor = null;
                    if (strongBinder2 == null) {
                        interceptor = null;
                    }
                    else {
                        final IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface("com.google.android.gms.tagmanager.IMeasurementInterceptor");
                        if (queryLocalInterface2 instanceof MeasurementInterceptorCallback) {
                            interceptor = (MeasurementInterceptorCallback)queryLocalInterface2;
                        }
                        else {
                            interceptor = new MeasurementInterceptorCallbackProxy(strongBinder2, "com.google.android.gms.tagmanager.IMeasurementInterceptor");
                        }
                    }
                    zze.zzc(parcel);
                    this.addInterceptor(interceptor);
                    parcel2.writeNoException();
                }
            }
            else {
                // The no-exception marker is written before the map, because readers expect the
                // status first and then the result.
                final Map userProperties = this.getUserProperties();
                parcel2.writeNoException();
                parcel2.writeMap(userProperties);
            }
        }
        else {
            // Arguments are read in the order the caller wrote them: two strings, an optional
            // Bundle, then a long. Changing this order would misread every field.
            final String string = parcel.readString();
            final String string2 = parcel.readString();
            final Bundle bundle = (Bundle)zze.zza(parcel, Bundle.CREATOR);
            final long long1 = parcel.readLong();
            zze.zzc(parcel);
            this.logEvent(string, string2, bundle, long1);
            parcel2.writeNoException();
        }
        // Returning true reports the transaction code as handled.
        return true;
    }
    
    @Override
    public final Map getUserProperties() {
        return this.measurement.a.j();
    }
}
