/*
 * A message type whose public constructor ignores its bytes and passes zzje.zzh() to zzawu.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzjd extends zzawu
    implements zzaxx {
  public zzjd(byte[] bytes) {
    super(zzje.zzh());
  }

  private zzjd() {
    super(null);
    if (true)
      throw null;
  }
}
