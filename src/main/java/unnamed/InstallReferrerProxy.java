/*
 * Client-side binder proxy for the install referrer service in another process. getInstallReferrer
 * writes the interface token and request bundle into a parcel and sends transaction code 1 over
 * the binder. It then reads back an optional Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {
    public final IBinder binder;

    public InstallReferrerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ParcelConstants.FLAGS;
        // The leading 1 marks the bundle as present, the same present/absent convention the reply
        // uses for the result.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote before the reply payload.
            reply.readException();
        } catch (RuntimeException e) {
            // The normal path recycles the reply only after reading it, so a RuntimeException
            // recycles it here before rethrowing. The finally block recycles data on every path.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // A 0 flag means the service sent no bundle, which gives null.
        Bundle bundle2 = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
        reply.recycle();
        return bundle2;
    }
}
