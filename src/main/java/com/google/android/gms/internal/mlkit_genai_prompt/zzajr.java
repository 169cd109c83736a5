/*
 * Encodes a zzard value for the Firebase protobuf encoder by writing the one value from zza()
 * under a field named options with proto tag 1, and keeps a single stateless instance in zza.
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

final class zzajr implements ObjectEncoder<zzard> {
  static final zzajr zza = new zzajr();
  private static final FieldDescriptor zzb;

  static {
    Annotation annotation = AtProtobuf.builder().tag(1).build();
    HashMap map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    // The descriptor ties the name options to its tag-1 annotation; the tag number identifies the
    // field in encoded output, so renumbering it changes the format.
    zzb = FieldDescriptor.builder("options").withProperty(annotation).build();
  }

  private zzajr() {}

  @Override
  public final void encode(zzard options, ObjectEncoderContext objectEncoderContext) throws IOException {
    objectEncoderContext.add(zzb, options.zza());
  }
}
