/*
 * Declares a singleton ObjectEncoder for zzasa held in zza. Class loading builds a tag-1 zzpv with
 * Encoders.protobufTag and passes it with a fresh map to Encoders.putTag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakh implements ObjectEncoder<zzasa> {
  static final zzakh zza = new zzakh();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzakh() {}

  @Override
  public final void encode(zzasa sapiResponse, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
