/*
 * Declares a singleton ObjectEncoder for zzarr held in zza. When the class loads, its static block
 * gets a tag-1 zzpv from Encoders.protobufTag and passes it to Encoders.putTag together with a new
 * HashMap.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import unnamed.Encoders;
import com.google.firebase.encoders.ObjectEncoderContext;

final class zzajz implements ObjectEncoder<zzarr> {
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
