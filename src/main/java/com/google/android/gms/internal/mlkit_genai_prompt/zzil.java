/*
 * Holds a boolean as an args value tagged 2 by zzb, equal only to a zziw whose tag is also 2 and
 * whose zza returns the same boolean.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzil extends zzir {
  public zzil(boolean value) {
    super(null);
    this.zza = value;
  }

  private final boolean zza;

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof zziw) {
      zziw argsValue = (zziw) obj;
      if (argsValue.zzb() == 2) {
        return zza == argsValue.zza();
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same 1231/1237 pair as Boolean.hashCode, so true hashes to 1231 and false to 1237.
    return this.zza ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    boolean boolValue = this.zza;
    int length = String.valueOf(boolValue).length();
    // The extra 26 covers "WalleArgsValue{boolValue=" at 25 characters plus the closing brace.
    StringBuilder sb = new StringBuilder(length + 26);
    sb.append("WalleArgsValue{boolValue=");
    sb.append(boolValue);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final boolean zza() {
    return this.zza;
  }

  @Override
  public final int zzb() {
    return 2;
  }
}
