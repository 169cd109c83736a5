/*
 * Defines logging metadata keys, each with a label, a value type and two flags. Only cause is kept
 * in a field; the other keys are built in the static block and not stored here.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzadj;

public abstract class LogAttributes {
    public static final LogMetadataKey cause = new LogMetadataKey("cause", Throwable.class, false, false);

    static {
        new LogMetadataKey("ratelimit_count", Integer.class, false, false);
        new LogMetadataKey("sampling_count", Integer.class, false, false);
        new LogMetadataKey("ratelimit_period", LogRatePeriod.class, false, false);
        new LogMetadataKey("skipped", Integer.class, false, false);
        // group_by and tags use CustomLogMetadataKey, and group_by is the only key with both flags
        // true.
        new CustomLogMetadataKey("group_by", Object.class, true, true);
        new LogMetadataKey("forced", Boolean.class, false, false);
        new CustomLogMetadataKey("tags", Modifiers.class, false, true);
        new LogMetadataKey("stack_size", zzadj.class, false, false);
    }
}
