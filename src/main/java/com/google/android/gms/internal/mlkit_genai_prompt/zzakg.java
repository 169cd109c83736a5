/*
 * Declares a singleton ObjectEncoder for zzarz. Its static block takes a tag-1 zzpv from
 * Encoders.protobufTag and passes it, along with a new HashMap, to Encoders.putTag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakg implements ObjectEncoder<zzarz> {
  static final zzakg zza = new zzakg();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzakg() {}

  @Override
  public final void encode(zzarz prepareInferenceRequest, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
