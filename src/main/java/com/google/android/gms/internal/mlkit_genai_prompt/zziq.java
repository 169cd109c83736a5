/*
 * Holds a String as an args value tagged 1 by zzb, equal only to a zziw tagged 1 whose zzg returns
 * an equal string.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.MiscHelpers;

final class zziq extends zzir {
  private final String zza;

  public zziq(String value) {
    super(null);
    this.zza = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof zziw) {
      zziw argsValue = (zziw) obj;
      if (argsValue.zzb() == 1) {
        // Comparison uses String.equals, so content decides equality, not identity, matching the
        // content-based hashCode below.
        return zza.equals(argsValue.zzg());
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.zza.hashCode();
  }

  @Override
  public final String toString() {
    String stringValue = this.zza;
    // The extra 28 covers "WalleArgsValue{stringValue=" at 27 characters plus the closing brace.
    int length = String.valueOf(stringValue).length();
    return MiscHelpers.concatWithSuffix(
        new StringBuilder(length + 28), "WalleArgsValue{stringValue=", stringValue, "}");
  }

  @Override
  public final int zzb() {
    return 1;
  }

  @Override
  public final String zzg() {
    return this.zza;
  }
}
