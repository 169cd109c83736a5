/*
 * Holds a zzml of values as an args value tagged 5 by zzb, equal only to a zziw tagged 5 whose zze
 * is equal to this zzml.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.MiscHelpers;

final class zzio extends zzir {
  public zzio(zzml value) {
    super(null);
    this.zza = value;
  }

  private final zzml zza;

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof zziw) {
      zziw argsValue = (zziw) obj;
      if (argsValue.zzb() == 5) {
        // Equality and hash are delegated to the stored zzml, so the two stay consistent with each
        // other.
        return zza.equals(argsValue.zze());
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return zza.hashCode();
  }

  @Override
  public final String toString() {
    String valueStr = String.valueOf(zza);
    // The extra 26 covers "WalleArgsValue{listValue=" at 25 characters plus the closing brace.
    int length = valueStr.length();
    return MiscHelpers.concatWithSuffix(
        new StringBuilder(length + 26), "WalleArgsValue{listValue=", valueStr, "}");
  }

  @Override
  public final int zzb() {
    return 5;
  }

  @Override
  public final zzml zze() {
    return zza;
  }
}
