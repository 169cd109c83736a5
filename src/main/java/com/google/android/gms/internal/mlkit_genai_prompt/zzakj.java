/*
 * Declares a singleton ObjectEncoder for zzasc. On class load it obtains a tag-1 zzpv from
 * Encoders.protobufTag and hands it with a new HashMap to Encoders.putTag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakj implements ObjectEncoder<zzasc> {
  static final zzakj zza = new zzakj();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzakj() {}

  @Override
  public final void encode(zzasc advanceInferenceRequest, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
