package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import unnamed.Encoder;
import unnamed.Encoders;
import unnamed.ObjectEncoderContext;

/**
 * Encoder for zzasd, reached through the single instance zza. The private constructor stops other
 * instances.
 */
final class zzakk implements Encoder<zzasd, ObjectEncoderContext> {
  static final zzakk zza = new zzakk();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzakk() {}

  @Override
  public final void encode(zzasd finishPrepareRequest, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
