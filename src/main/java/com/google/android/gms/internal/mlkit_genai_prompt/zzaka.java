/*
 * Encodes a zzart value as a seven-field protobuf message with featureVersion, errorCode,
 * isColdCall, inputSize, outputSize, latencyMs and firstTokenLatencyMs at tags 1 through 7. The
 * static block builds one FieldDescriptor per field, each with its own AtProtobuf tag. encode
 * walks accessors zza through zzg in the same order, so the n-th accessor lands under tag n. One
 * stateless instance, zza, serves every call.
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

final class zzaka implements ObjectEncoder<zzart> {
  static final zzaka zza = new zzaka();
  /**
   * zzb through zzh hold the descriptors for tags 1 to 7 in order, so each descriptor letter runs
   * one ahead of its accessor; for example, zzb pairs with zza() and zzh with zzg().
   */
  private static final FieldDescriptor zzb;
  private static final FieldDescriptor zzc;
  private static final FieldDescriptor zzd;
  private static final FieldDescriptor zze;
  private static final FieldDescriptor zzf;
  private static final FieldDescriptor zzg;
  private static final FieldDescriptor zzh;

  static {
    // Each group of lines repeats one pattern: build a tag annotation, then attach it to a named
    // descriptor. Tags run from 1 to 7 and must stay distinct within the message.
    Annotation featureVersionTag = AtProtobuf.builder().tag(1).build();
    HashMap featureVersionProperties = new HashMap<>();
    featureVersionProperties.put(featureVersionTag.annotationType(), featureVersionTag);
    zzb = FieldDescriptor.builder("featureVersion").withProperty(featureVersionTag).build();
    Annotation errorCodeTag = AtProtobuf.builder().tag(2).build();
    HashMap errorCodeProperties = new HashMap<>();
    errorCodeProperties.put(errorCodeTag.annotationType(), errorCodeTag);
    zzc = FieldDescriptor.builder("errorCode").withProperty(errorCodeTag).build();
    Annotation isColdCallTag = AtProtobuf.builder().tag(3).build();
    HashMap isColdCallProperties = new HashMap<>();
    isColdCallProperties.put(isColdCallTag.annotationType(), isColdCallTag);
    zzd = FieldDescriptor.builder("isColdCall").withProperty(isColdCallTag).build();
    Annotation inputSizeTag = AtProtobuf.builder().tag(4).build();
    HashMap inputSizeProperties = new HashMap<>();
    inputSizeProperties.put(inputSizeTag.annotationType(), inputSizeTag);
    zze = FieldDescriptor.builder("inputSize").withProperty(inputSizeTag).build();
    Annotation outputSizeTag = AtProtobuf.builder().tag(5).build();
    HashMap outputSizeProperties = new HashMap<>();
    outputSizeProperties.put(outputSizeTag.annotationType(), outputSizeTag);
    zzf = FieldDescriptor.builder("outputSize").withProperty(outputSizeTag).build();
    Annotation latencyMsTag = AtProtobuf.builder().tag(6).build();
    HashMap latencyMsProperties = new HashMap<>();
    latencyMsProperties.put(latencyMsTag.annotationType(), latencyMsTag);
    zzg = FieldDescriptor.builder("latencyMs").withProperty(latencyMsTag).build();
    Annotation firstTokenLatencyMsTag = AtProtobuf.builder().tag(7).build();
    HashMap firstTokenLatencyMsProperties = new HashMap<>();
    firstTokenLatencyMsProperties.put(firstTokenLatencyMsTag.annotationType(), firstTokenLatencyMsTag);
    zzh = FieldDescriptor.builder("firstTokenLatencyMs").withProperty(firstTokenLatencyMsTag).build();
  }

  private zzaka() {}

  @Override
  public final void encode(zzart inference, ObjectEncoderContext objectEncoderContext) throws IOException {
    // Accessors and descriptors must move together; shifting either list by one place would put
    // every value under its neighbour's name, such as errorCode data under featureVersion.
    objectEncoderContext.add(zzb, inference.zza());
    objectEncoderContext.add(zzc, inference.zzb());
    objectEncoderContext.add(zzd, inference.zzc());
    objectEncoderContext.add(zze, inference.zzd());
    objectEncoderContext.add(zzf, inference.zze());
    objectEncoderContext.add(zzg, inference.zzf());
    objectEncoderContext.add(zzh, inference.zzg());
  }
}
