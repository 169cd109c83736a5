/*
 * A message type whose public constructor ignores its bytes and passes zzj.zzf() to zzawu.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzi extends zzawu implements zzaxx {
  public zzi(byte[] bytes) {
    super(zzj.zzf());
  }

  private zzi() {
    super(null);
    if (true)
      throw null;
  }
}
