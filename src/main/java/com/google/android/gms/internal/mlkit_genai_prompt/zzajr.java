package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import unnamed.Encoder;
import unnamed.Encoders;
import unnamed.MiscHelpers;
import unnamed.ObjectEncoderContext;
import unnamed.Tags;

/**
 * Encodes a zzard as one field: the value of zza() under the name "options" with protobuf field
 * number 1.
 */
final class zzajr implements Encoder<zzard, ObjectEncoderContext> {
  static final zzajr zza = new zzajr();
  private static final Tags zzb;

  static {
    // Readers match this value by field number, not by name, so renumbering breaks data already
    // written.
    Annotation annotation = Encoders.protobufTag(1);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    zzb = new Tags("options", MiscHelpers.unmodifiableCopy(map));
  }

  private zzajr() {}

  @Override
  public final void encode(zzard options, ObjectEncoderContext objectEncoderContext) throws IOException {
    objectEncoderContext.add(zzb, options.zza());
  }
}
