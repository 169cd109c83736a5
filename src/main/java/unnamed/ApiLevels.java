/*
 * Holds a flag for Android API level 27 or later, plus two static reflection fields.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ApiLevels {
    public static boolean reflectionReady;
    public static Method cachedMethod;
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;
}
