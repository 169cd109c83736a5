/*
 * Declares a singleton ObjectEncoder for zzaru. Its static block builds tag 1 with
 * Encoders.protobufTag. It then passes that tag and the number 2 to Encoders.putTagAndNext, and
 * hands the zzpv it returns to a second Encoders.putTag call with its own map.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakb implements ObjectEncoder<zzaru> {
  static final zzakb zza = new zzakb();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    zzpv nextTag = Encoders.putTagAndNext(tag, properties, tag, properties, 2);
    HashMap nextProperties = new HashMap<>();
    Encoders.putTag(nextTag, nextProperties, nextTag, nextProperties);
  }

  private zzakb() {}

  @Override
  public final void encode(zzaru inferenceCallbackPayload, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
