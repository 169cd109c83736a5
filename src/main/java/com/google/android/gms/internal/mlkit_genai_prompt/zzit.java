/*
 * Immutable pair of a function name and its zzmo args, with value equality against any zziy.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.ToStringHelper;

final class zzit extends zziy {
  private final String zza;
  private final zzmo zzb;

  /**
   * The byte[] parameter is not stored; only name and args are kept.
   */
  public zzit(String name, zzmo args, byte[] bytes) {
    this.zza = name;
    this.zzb = args;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof zziy) {
      zziy that = (zziy) o;
      // Equality goes through zziy's accessors, so another implementation with the same name and
      // args also compares equal.
      return this.zza.equals(that.zza()) && this.zzb.equals(that.zzb());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Two-field hash computed as (1*1000003 ^ name hash)*1000003 ^ args hash, so swapping the
    // fields would change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.zza.hashCode();
    h$ *= 1000003;
    h$ ^= this.zzb.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    String argsString = this.zzb.toString();
    // The 30 covers the two fixed labels of 23 and 7 characters, and the 1 covers the closing
    // brace.
    StringBuilder builder = new StringBuilder(30 + argsString.length() + this.zza.length() + 1);
    ToStringHelper.appendStrings(builder, "WalleFunctionCall{name=", this.zza, ", args=", argsString);
    return builder.append("}").toString();
  }

  @Override
  public final String zza() {
    return this.zza;
  }

  @Override
  public final zzmo zzb() {
    return this.zzb;
  }
}
