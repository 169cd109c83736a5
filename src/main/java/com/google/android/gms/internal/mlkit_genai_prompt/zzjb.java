/*
 * A message type whose public constructor ignores its bytes and passes zzjc.zzd() to zzawu.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzjb extends zzawu
    implements zzaxx {
  public zzjb(byte[] bytes) {
    super(zzjc.zzd());
  }

  private zzjb() {
    super(null);
    if (true)
      throw null;
  }
}
