/*
 * Encodes a zzarh value by writing the result of zza() as a single field named options with proto
 * tag 1, using one shared stateless instance held in zza.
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

final class zzajt implements ObjectEncoder<zzarh> {
  static final zzajt zza = new zzajt();
  private static final FieldDescriptor zzb;

  static {
    Annotation annotation = AtProtobuf.builder().tag(1).build();
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    // The AtProtobuf annotation carries the tag number, and the encoded output depends on it
    // rather than on the field name.
    zzb = FieldDescriptor.builder("options").withProperty(annotation).build();
  }

  private zzajt() {}

  @Override
  public final void encode(zzarh config, ObjectEncoderContext objectEncoderContext) throws IOException {
    objectEncoderContext.add(zzb, config.zza());
  }
}
