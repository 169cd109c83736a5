/*
 * Declares a singleton ObjectEncoder for zzarv in zza. On class load it takes a tag-1 zzpv from
 * Encoders.protobufTag and passes it with a new HashMap to Encoders.putTag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakc implements ObjectEncoder<zzarv> {
  static final zzakc zza = new zzakc();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    Encoders.putTag(tag, properties, tag, properties);
  }

  private zzakc() {}

  @Override
  public final void encode(zzarv request, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
