/*
 * Encodes a zzaro value as one protobuf field named generationMode at tag 1, filled from zza().
 * The only instance is the shared singleton in zza.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import unnamed.MiscHelpers;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

final class zzajw implements ObjectEncoder<zzaro> {
  static final zzajw zza = new zzajw();
  private static final FieldDescriptor zzb;

  static {
    Annotation annotation = AtProtobuf.builder().tag(1).build();
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    // The tag is fixed here at class load, so every encoded zzaro writes generationMode under tag
    // 1.
    zzb = FieldDescriptor.builder("generationMode").withProperty(annotation).build();
  }

  private zzajw() {}

  @Override
  public final void encode(zzaro generationMode, ObjectEncoderContext objectEncoderContext) throws IOException {
    objectEncoderContext.add(zzb, generationMode.zza());
  }
}
