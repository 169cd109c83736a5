package unnamed;

import android.os.SystemClock;

public final class TimestampedName {

  public final String name;

  public final long startTimeMillis;

  /**
   * Stores the name and the elapsed realtime at construction.
   */
  public TimestampedName(
      com.google.android.gms.measurement.internal.d instance, String paramName) {
    this.name = paramName;
    ((ConfigurableHelper) instance.c()).getClass();
    this.startTimeMillis = SystemClock.elapsedRealtime();
  }
}
