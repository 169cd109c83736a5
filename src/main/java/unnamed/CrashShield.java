/*
 * Records objects whose code threw, but only while enabled, and can also report the throwable.
 * Because the set is weak-keyed, recorded objects can still be collected. enabled starts false, so
 * handleCrash does nothing until it is set.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentData$Type;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashShield {

    public static final Set<Object> crashedObjects;

    public static boolean enabled;

    static {
        crashedObjects = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public static final void handleCrash(Object obj, Throwable t) {
        if (enabled) {
            crashedObjects.add(obj);
            CrashFeature featureName = CrashFeature.INSTANCE;
            if (SdkSettings.isAutoLogEnabled()) {
                ExceptionReporter.analyze(t);
                // Analysis and saving a CrashShield report both run only when auto logging is
                // enabled; the object is recorded either way.
                InstrumentReports.build(t, InstrumentData$Type.CrashShield).save();
            }
        }
    }
}
