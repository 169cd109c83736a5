/*
 * Supplies a singleton encoder for zzarq that writes no fields at all, so every zzarq encodes to
 * an empty message; zza is the only instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzajy implements ObjectEncoder<zzarq> {
  static final zzajy zza = new zzajy();

  private zzajy() {}

  @Override
  public final void encode(zzarq placeholder, ObjectEncoderContext objectEncoderContext) throws IOException {
    // Nothing is written for this type.
  }
}
