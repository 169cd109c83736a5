/*
 * Declares a singleton ObjectEncoder for zzasd in zza. Its static block gets tag 1 from
 * Encoders.protobufTag and passes it, with a fresh map, to Encoders.putTag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakk implements ObjectEncoder<zzasd> {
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
