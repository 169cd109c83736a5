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
 * Encodes a zzart as seven fields: featureVersion, errorCode, isColdCall, inputSize, outputSize,
 * latencyMs and firstTokenLatencyMs, numbered 1 to 7.
 */
final class zzaka implements Encoder<zzart, ObjectEncoderContext> {
  static final zzaka zza = new zzaka();
  private static final Tags zzb;
  private static final Tags zzc;
  private static final Tags zzd;
  private static final Tags zze;
  private static final Tags zzf;
  private static final Tags zzg;
  private static final Tags zzh;

  static {
    // Protobuf output identifies each value by its field number, so none of these numbers may
    // change once data has been written.
    Annotation featureVersionTag = Encoders.protobufTag(1);
    HashMap featureVersionProperties = new HashMap<>();
    featureVersionProperties.put(featureVersionTag.annotationType(), featureVersionTag);
    zzb = new Tags("featureVersion", MiscHelpers.unmodifiableCopy(featureVersionProperties));
    Annotation errorCodeTag = Encoders.protobufTag(2);
    HashMap errorCodeProperties = new HashMap<>();
    errorCodeProperties.put(errorCodeTag.annotationType(), errorCodeTag);
    zzc = new Tags("errorCode", MiscHelpers.unmodifiableCopy(errorCodeProperties));
    Annotation isColdCallTag = Encoders.protobufTag(3);
    HashMap isColdCallProperties = new HashMap<>();
    isColdCallProperties.put(isColdCallTag.annotationType(), isColdCallTag);
    zzd = new Tags("isColdCall", MiscHelpers.unmodifiableCopy(isColdCallProperties));
    Annotation inputSizeTag = Encoders.protobufTag(4);
    HashMap inputSizeProperties = new HashMap<>();
    inputSizeProperties.put(inputSizeTag.annotationType(), inputSizeTag);
    zze = new Tags("inputSize", MiscHelpers.unmodifiableCopy(inputSizeProperties));
    Annotation outputSizeTag = Encoders.protobufTag(5);
    HashMap outputSizeProperties = new HashMap<>();
    outputSizeProperties.put(outputSizeTag.annotationType(), outputSizeTag);
    zzf = new Tags("outputSize", MiscHelpers.unmodifiableCopy(outputSizeProperties));
    Annotation latencyMsTag = Encoders.protobufTag(6);
    HashMap latencyMsProperties = new HashMap<>();
    latencyMsProperties.put(latencyMsTag.annotationType(), latencyMsTag);
    zzg = new Tags("latencyMs", MiscHelpers.unmodifiableCopy(latencyMsProperties));
    Annotation firstTokenLatencyMsTag = Encoders.protobufTag(7);
    HashMap firstTokenLatencyMsProperties = new HashMap<>();
    firstTokenLatencyMsProperties.put(firstTokenLatencyMsTag.annotationType(), firstTokenLatencyMsTag);
    zzh = new Tags("firstTokenLatencyMs", MiscHelpers.unmodifiableCopy(firstTokenLatencyMsProperties));
  }

  private zzaka() {}

  @Override
  public final void encode(zzart inference, ObjectEncoderContext objectEncoderContext) throws IOException {
    // Each add pairs one tag with one getter, from zza() for field 1 through zzg() for field 7. A
    // new field needs its own tag and its own add call, because nothing here is matched
    // automatically.
    objectEncoderContext.add(zzb, inference.zza());
    objectEncoderContext.add(zzc, inference.zzb());
    objectEncoderContext.add(zzd, inference.zzc());
    objectEncoderContext.add(zze, inference.zzd());
    objectEncoderContext.add(zzf, inference.zze());
    objectEncoderContext.add(zzg, inference.zzf());
    objectEncoderContext.add(zzh, inference.zzg());
  }
}
