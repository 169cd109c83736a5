/*
 * Builder that collects a name and an args map and creates a zzit from both through zzc.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;

import unnamed.Checks;
import unnamed.CoroutineErrors;

final class zzis extends zzix {
  public zzis() {}

  private String zza;
  private zzmo zzb;

  @Override
  public final zzix zza(String name) {
    // A null name goes to Checks.raiseNullError and returns before the field is touched.
    if (name == null) {
      Checks.raiseNullError("Null name");
      return null;
    }
    this.zza = name;
    return this;
  }

  @Override
  public final zzix zzb(Map args) {
    // The map is passed through zzmo.zzd when set, and a second call replaces the earlier args.
    this.zzb = zzmo.zzd(args);
    return this;
  }

  @Override
  public final zziy zzc() {
    // Both properties must be set; with neither, the message reads "Missing required properties:
    // name args".
    if (this.zza == null || this.zzb == null) {
      StringBuilder missing = new StringBuilder();
      if (this.zza == null) {
        missing.append(" name");
      }
      if (this.zzb == null) {
        missing.append(" args");
      }
      CoroutineErrors.raiseStateError("Missing required properties:".concat(String.valueOf(missing)));
      return null;
    }
    return new zzit(this.zza, this.zzb, null);
  }
}
