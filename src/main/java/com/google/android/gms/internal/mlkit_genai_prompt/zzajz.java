package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import unnamed.Encoder;
import unnamed.Encoders;
import unnamed.ObjectEncoderContext;

/**
 * Encoder for zzarr, reached through the single instance zza. The private constructor prevents
 * others.
 */
final class zzajz implements Encoder<zzarr, ObjectEncoderContext> {
  static final zzajz zza = new zzajz();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzajz() {}

  @Override
  public final void encode(zzarr inferenceCallbackPayload, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
