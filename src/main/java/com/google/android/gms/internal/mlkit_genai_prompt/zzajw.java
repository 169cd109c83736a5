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
 * Encodes a zzaro as one field: zza() under "generationMode", protobuf field number 1.
 */
final class zzajw implements Encoder<zzaro, ObjectEncoderContext> {
  static final zzajw zza = new zzajw();
  private static final Tags zzb;

  static {
    // Readers rely on this field number. Changing it makes earlier encoded data read as a
    // different field.
    Annotation annotation = Encoders.protobufTag(1);
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    zzb = new Tags("generationMode", MiscHelpers.unmodifiableCopy(map));
  }

  private zzajw() {}

  @Override
  public final void encode(zzaro generationMode, ObjectEncoderContext objectEncoderContext) throws IOException {
    objectEncoderContext.add(zzb, generationMode.zza());
  }
}
