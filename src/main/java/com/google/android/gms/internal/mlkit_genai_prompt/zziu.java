/*
 * Holds a list of function declarations as a zzja, with equality, hash and text all based only on
 * that list.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.Checks;
import unnamed.MiscHelpers;

final class zziu extends zzja {
  private final zzml zzb;

  public zziu(zzml functionDeclarations) {
    // A null list goes to Checks.raiseNullError and the constructor then throws, so no instance
    // ever holds null and zza never returns null.
    if (functionDeclarations == null) {
      Checks.raiseNullError("Null functionDeclarations");
      throw null;
    }
    this.zzb = functionDeclarations;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof zzja) {
      zzja that = (zzja) o;
      return this.zzb.equals(that.zza());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Single-field form of the 1000003 hash, giving 1000003 ^ list hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.zzb.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    String functionDeclarationsString = this.zzb.toString();
    // The extra 33 covers "WalleTools{functionDeclarations=" at 32 characters plus the closing
    // brace.
    int length = functionDeclarationsString.length();
    return MiscHelpers.concatWithSuffix(
        new StringBuilder(length + 33),
        "WalleTools{functionDeclarations=",
        functionDeclarationsString,
        "}");
  }

  @Override
  public final zzml zza() {
    return this.zzb;
  }
}
