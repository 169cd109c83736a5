/*
 * Encodes a zzarf value as a three-field protobuf message: options at tag 1,
 * sapiInferenceCommonEvent at tag 2 and totalTokens at tag 3. The static block builds each
 * descriptor once when the class loads. encode then reads accessors zza, zzb and zzc in tag order
 * and pairs each one with its descriptor.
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

final class zzajs implements ObjectEncoder<zzarf> {
  static final zzajs zza = new zzajs();
  private static final FieldDescriptor zzb;
  /**
   * zzb, zzc and zzd hold tags 1, 2 and 3 in that order, so each descriptor's letter runs one
   * ahead of the accessor it is paired with.
   */
  private static final FieldDescriptor zzc;
  private static final FieldDescriptor zzd;

  static {
    Annotation optionsTag = AtProtobuf.builder().tag(1).build();
    HashMap optionsProperties = new HashMap<>();
    optionsProperties.put(optionsTag.annotationType(), optionsTag);
    zzb = FieldDescriptor.builder("options").withProperty(optionsTag).build();
    Annotation commonEventTag = AtProtobuf.builder().tag(2).build();
    HashMap commonEventProperties = new HashMap<>();
    commonEventProperties.put(commonEventTag.annotationType(), commonEventTag);
    zzc = FieldDescriptor.builder("sapiInferenceCommonEvent").withProperty(commonEventTag).build();
    Annotation totalTokensTag = AtProtobuf.builder().tag(3).build();
    HashMap totalTokensProperties = new HashMap<>();
    totalTokensProperties.put(totalTokensTag.annotationType(), totalTokensTag);
    zzd = FieldDescriptor.builder("totalTokens").withProperty(totalTokensTag).build();
  }

  private zzajs() {}

  @Override
  public final void encode(zzarf sapiInference, ObjectEncoderContext objectEncoderContext) throws IOException {
    // Accessor and descriptor must stay matched: zza goes to tag 1, zzb to tag 2 and zzc to tag 3,
    // and swapping any pair would write a value under the wrong field name.
    objectEncoderContext.add(zzb, sapiInference.zza());
    objectEncoderContext.add(zzc, sapiInference.zzb());
    objectEncoderContext.add(zzd, sapiInference.zzc());
  }
}
