/*
 * Groups static helpers that each build a message and throw, so that call sites can fail in one
 * call. It also implements several single-method callback interfaces, and each implementation
 * forwards straight to one static function elsewhere. Only manipulate depends on the variant
 * passed to the constructor.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;

import com.appsflyer.internal.AFe1mSDK;
import com.appsflyer.internal.AFf1zSDK;
import com.valrilor.autolist.migrations.UserNotificationFieldsMigration;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.vdp.VdpActivity;
import com.valrilor.autolist.vehiclevaluation.VinCaptureView;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.mlkit_genai_prompt.zzaxm;
import com.google.android.libraries.places.internal.zzbtb;
import com.google.android.libraries.places.internal.zzbtc;
import com.google.android.recaptcha.internal.zzce;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.crashanalytics.POBCrashReporter;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.connection.RealCall;

public final class ExceptionThrower implements UserManager.Manipulator, InsetsListener, TabConfigurator, EventListener.Factory, AFe1mSDK, POBNetworkHandler.POBNetworkResultListener {
    // Selects the branch taken in manipulate()
    public final int variant;

    public ExceptionThrower(int variant) {
        this.variant = variant;
    }

    /**
     * Returns the platform constant that marks insets as fully consumed, so views further down see
     * none.
     */
    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * The int is cast to char for the message, so b = 65 is printed as 'A'.
     */
    public static void throwArrayIndexOutOfBounds(int b, int i) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) b) + " at index " + i);
    }

    /**
     * Goes through sneakyThrow so the wrapped exception can be thrown without a throws clause.
     * Because the method returns a RuntimeException type, a caller can write throw in front of the
     * call.
     */
    public static void throwException(int i, int i2, Throwable th) {
        throw sneakyThrow(new zzce(i, i2, th));
    }

    public static void throwIllegalArgumentUtf8Overflow(long j) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    /**
     * Mutates the caller's builder, so the message is whatever sb already held, followed by obj
     * and then obj2.
     */
    public static void throwIllegalArgumentFromBuilder(Object obj, Object obj2, StringBuilder sb) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The message is str followed by obj. The IOException is checked, which is why it is thrown
     * through sneakyThrow.
     */
    public static void throwIOException(Object obj, String str) {
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwIllegalArgument(Object obj, String str, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwRuntime(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * The message comes from String.format, so the number of arguments must fit the format's
     * placeholders or formatting fails before the throw.
     */
    public static void throwArrayIndexOutOfBounds(String str, Object[] objArr) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    public static void throwNoSuchElement0() {
        throw new NoSuchElementException();
    }

    public static void throwLengthTooLarge(int i, int i2) {
        // i only sets the builder's starting capacity and never appears in the message.
        StringBuilder sb = new StringBuilder(i);
        sb.append("Length too large: ");
        sb.append(i2);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwInvalidProtocolBufferException(String str) throws zzaxm {
        throw new zzaxm(str);
    }

    public static void throwInvalidWireType() throws zzaeg {
        throw new zzaeg("Protocol message tag had invalid wire type.");
    }

    public static void throwNegativeSerializedSize(int i, int i2) {
        // Here too, i is only the starting capacity; the message reports i2.
        StringBuilder sb = new StringBuilder(i);
        sb.append("serialized size must be non-negative, was ");
        sb.append(i2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwProtocolBufferError(String str) {
        throw sneakyThrow(new zzbtc(str));
    }

    public static void throwPlacesInvalidWireType() throws zzbtb {
        throw new zzbtb("Protocol message tag had invalid wire type.");
    }

    /**
     * The two values are joined as text with no separator, so 3 and 4 give "Length too large: 34".
     */
    public static void throwLengthTooLargeValues(int i, int i2) {
        throw new IllegalArgumentException("Length too large: " + i + i2);
    }

    public static void throwGeneralSecurity(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

    @Override
    public EventListener b(RealCall realCall) {
        // Reads the utility class so that it is initialised
        TimeZone timeZone = _UtilJvmKt.a;
        // Every call gets the shared no-op listener, so no per-call events are recorded.
        return EventListener.NONE;
    }

    @Override
    public void configureTab(Tab tab, int i) {
        VinCaptureView.configureTab(tab, i);
    }

    @Override
    public Map fetch(Uri uri) {
        return AFf1zSDK.a(uri);
    }

    @Override
    public User manipulate(User user) {
        // Variant 3 updates the user through UserManager; every other value runs the
        // notification-fields migration.
        switch (this.variant) {
            case 3:
                return UserManager.updateUser(user);
            default:
                return UserNotificationFieldsMigration.migrate(user);
        }
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return VdpActivity.applyWindowInsets(view, windowInsetsCompat);
    }

    @Override
    public void onResult(POBNetworkResult pOBNetworkResult) {
        POBCrashReporter.b(pOBNetworkResult);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked at run time, so the original throwable
        // escapes unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
