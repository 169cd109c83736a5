/*
 * Supplies a singleton encoder for zzarp whose encode writes no fields, so an encoded zzarp
 * carries no data; the private constructor leaves zza as the only instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzajx implements ObjectEncoder<zzarp> {
  static final zzajx zza = new zzajx();

  private zzajx() {}

  @Override
  public final void encode(zzarp placeholder, ObjectEncoderContext objectEncoderContext) throws IOException {
    // Nothing is written for this type.
  }
}
