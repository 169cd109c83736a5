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
 * Encodes a zzarh as one field: the value of zza() under "options" with protobuf field number 1.
 */
final class zzajt implements Encoder<zzarh, ObjectEncoderContext> {
  static final zzajt zza = new zzajt();
  private static final Tags zzb;

  static {
    // The number, not the name, identifies the value in the output, so it must stay 1.
    Annotation annotation = Encoders.protobufTag(1);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    zzb = new Tags("options", MiscHelpers.unmodifiableCopy(map));
  }

  private zzajt() {}

  @Override
  public final void encode(zzarh config, ObjectEncoderContext objectEncoderContext) throws IOException {
    objectEncoderContext.add(zzb, config.zza());
  }
}
