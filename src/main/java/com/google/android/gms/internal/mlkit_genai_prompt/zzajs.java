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
 * Encodes a zzarf as three fields, numbered 1 to 3 in the order encode adds them.
 */
final class zzajs implements Encoder<zzarf, ObjectEncoderContext> {
  static final zzajs zza = new zzajs();
  private static final Tags zzb;
  private static final Tags zzc;
  private static final Tags zzd;

  static {
    // Each field has its own map keyed by annotation type, so its protobuf tag is found by the
    // tag's annotation class.
    Annotation optionsTag = Encoders.protobufTag(1);
    HashMap optionsProperties = new HashMap<>();
    optionsProperties.put(optionsTag.annotationType(), optionsTag);
    zzb = new Tags("options", MiscHelpers.unmodifiableCopy(optionsProperties));
    Annotation commonEventTag = Encoders.protobufTag(2);
    HashMap commonEventProperties = new HashMap<>();
    commonEventProperties.put(commonEventTag.annotationType(), commonEventTag);
    zzc = new Tags("sapiInferenceCommonEvent", MiscHelpers.unmodifiableCopy(commonEventProperties));
    Annotation totalTokensTag = Encoders.protobufTag(3);
    HashMap totalTokensProperties = new HashMap<>();
    totalTokensProperties.put(totalTokensTag.annotationType(), totalTokensTag);
    zzd = new Tags("totalTokens", MiscHelpers.unmodifiableCopy(totalTokensProperties));
  }

  private zzajs() {}

  @Override
  public final void encode(zzarf sapiInference, ObjectEncoderContext objectEncoderContext) throws IOException {
    // zza() goes to "options", zzb() to "sapiInferenceCommonEvent" and zzc() to "totalTokens".
    // Swapping getters here changes what a field means without any error.
    objectEncoderContext.add(zzb, sapiInference.zza());
    objectEncoderContext.add(zzc, sapiInference.zzb());
    objectEncoderContext.add(zzd, sapiInference.zzc());
  }
}
