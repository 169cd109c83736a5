/*
 * Holds a long as an args value tagged 6 by zzb, equal only to a zziw tagged 6 whose zzf returns
 * the same long.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzip extends zzir {
  public zzip(long value) {
    super(null);
    this.zza = value;
  }

  private final long zza;

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof zziw) {
      zziw argsValue = (zziw) obj;
      if (argsValue.zzb() == 6) {
        return zza == argsValue.zzf();
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long j = this.zza;
    // Folds the high 32 bits into the low ones as Long.hashCode does; for 4294967297 (2^32 + 1), 1
    // is folded into the low word and the result is 0.
    return (int) (j ^ (j >>> 32));
  }

  @Override
  public final String toString() {
    long longValue = this.zza;
    int length = String.valueOf(longValue).length();
    // The extra 26 covers "WalleArgsValue{longValue=" at 25 characters plus the closing brace.
    StringBuilder sb = new StringBuilder(length + 26);
    sb.append("WalleArgsValue{longValue=");
    sb.append(longValue);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final int zzb() {
    return 6;
  }

  @Override
  public final long zzf() {
    return this.zza;
  }
}
