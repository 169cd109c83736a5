/*
 * Holds an int as an args value tagged 3 by zzb, equal only to a zziw whose tag is 3 and whose zzd
 * returns the same int.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.ToStringHelper;

final class zzin extends zzir {
  public zzin(int value) {
    super(null);
    this.zza = value;
  }

  private final int zza;

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof zziw) {
      zziw argsValue = (zziw) obj;
      if (argsValue.zzb() == 3) {
        return zza == argsValue.zzd();
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The int itself is the hash, so 42 hashes to 42 and equal values always share a hash.
    return this.zza;
  }

  @Override
  public final String toString() {
    int value = this.zza;
    // The extra 25 covers "WalleArgsValue{intValue=" at 24 characters plus the closing brace.
    int length = String.valueOf(value).length();
    return ToStringHelper.concatIntWithSuffix(
        new StringBuilder(length + 25), "WalleArgsValue{intValue=", value, "}");
  }

  @Override
  public final int zzb() {
    return 3;
  }

  @Override
  public final int zzd() {
    return this.zza;
  }
}
