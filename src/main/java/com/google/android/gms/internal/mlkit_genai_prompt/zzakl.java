/*
 * Declares a singleton ObjectEncoder for zzase. Loading the class builds tag 1 with
 * Encoders.protobufTag and passes it to Encoders.putTagAndNext together with the number 2. A
 * second Encoders.putTag call then receives the returned zzpv and a new HashMap.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzakl implements ObjectEncoder<zzase> {
  static final zzakl zza = new zzakl();

  static {
    zzpv tag = Encoders.protobufTag(1);
    HashMap properties = new HashMap<>();
    zzpv nextTag = Encoders.putTagAndNext(tag, properties, tag, properties, 2);
    HashMap nextProperties = new HashMap<>();
    Encoders.putTag(nextTag, nextProperties, nextTag, nextProperties);
  }

  private zzakl() {}

  @Override
  public final void encode(zzase serializableFinishPrepareRequest, ObjectEncoderContext objectEncoderContext) throws IOException {
    throw null;
  }
}
