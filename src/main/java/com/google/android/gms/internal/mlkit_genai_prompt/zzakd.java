/*
 * Declares a singleton ObjectEncoder for zzarw. Loading the class builds a tag-1 zzpv through
 * Encoders.protobufTag and passes it, with a fresh map, to Encoders.putTag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakd implements ObjectEncoder<zzarw> {
  static final zzakd zza = new zzakd();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzakd() {}

  @Override
  public final void encode(zzarw response, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
