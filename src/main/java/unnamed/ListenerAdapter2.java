/*
 * One adapter object serves several callback interfaces, and kind says how it was built. Each
 * callback casts target to the type it needs, such as ReferrerState, ConnectionTask, PendingTask
 * or zzzb. So an instance works only for the callbacks that match the target given to its
 * constructor, and any other callback fails with ClassCastException.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.libraries.places.internal.zzzb;

import java.lang.ref.WeakReference;

public final class ListenerAdapter2 implements ConnectionFailureListener, OnTokenCanceledListener, OnFailureListener {
    public final Object target;
    public final int kind;

    /**
     * For kind 0 the activity is held only through a WeakReference.
     */
    public ListenerAdapter2(HostActivity activity) {
        this.kind = 0;
        this.target = new WeakReference<>(activity);
    }

    public ListenerAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 stores measurement.l as the target, not the measurement object itself.
     */
    public ListenerAdapter2(com.google.android.gms.measurement.internal.d measurement) {
        this.kind = 4;
        this.target = measurement.l;
    }

    /**
     * Reads the version code of the com.android.vending package and returns true only when it is
     * at least 80837300.
     */
    public final boolean isPlayStoreVersionSupported() {
        ReferrerState referrerState = (ReferrerState) target;

        int versionCode;

        try {
            PackageManager packageManager = PackageManagers.get(referrerState.context);
            PackageInfo vendorPackage = packageManager.getPackageInfo(128, "com.android.vending");
            versionCode = vendorPackage.versionCode;
        } catch (Exception exception) {
            InstallLogger installLogger = referrerState.logger;
            // ensureInitialized is called before errorLog is read from the logger.
            ReferrerState.ensureInitialized(installLogger);
            LoggerApi api = installLogger.errorLog;
            api.log(exception, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }

        return versionCode >= 80837300;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionTask connectionTask = (ConnectionTask) target;
        connectionTask.deliverFailure(connectionResult);
    }

    @Override
    public final void onCanceled() {
        PendingTask pendingTask = (PendingTask) target;
        pendingTask.cancel(true);
    }

    @Override
    public final void onFailure(Exception exception) {
        zzzb owner = (zzzb) target;
        zzzb.zzL(owner, exception);
    }

    @Override
    public final String toString() {
        // Only kind 2 treats target as a String label; every other kind uses Object.toString.
        switch (kind) {
            case 2:
                return (String) target;

            default:
                return super.toString();
        }
    }
}
