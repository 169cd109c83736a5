/*
 * Base type for args values: zzb returns a kind tag and each typed accessor reads the value of one
 * kind, which the subclasses' equals methods call only after checking the tag. zzh converts a zzcy
 * proto value into the matching subclass, recursing into lists.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;
import java.util.Objects;

import unnamed.ToStringHelper;
import unnamed.CoroutineErrors;

public abstract class zziw {

  public abstract int zzb();

  public abstract String zzg();

  public abstract boolean zza();

  public abstract int zzd();

  public abstract zzml zze();

  public abstract double zzc();

  public abstract long zzf();

  // Converts a proto value into the matching args value; the proto kind numbering starts at 0.
  public static zziw zzh(zzcy proto) {
    zziw argsValue;
    // Proto kinds 0, 1, 2, 4 and 5 map to zziq, zzil, zzin, zzio and zzip, whose zzb tags are 1,
    // 2, 3, 5 and 6, so for these the tag is one above the proto kind.
    switch (proto.zza()) {
      case 0:
        String stringValue = proto.zzb();
        // A null string stops the conversion with a NullPointerException instead of producing a
        // value.
        Objects.requireNonNull(stringValue);
        argsValue = new zziq(stringValue);
        break;
      case 1:
        argsValue = new zzil(proto.zzc());
        break;
      case 2:
        argsValue = new zzin(proto.zzd());
        break;
      case 3:
        argsValue = new zzim(proto.zze());
        break;
      case 4:
        // Convert list of proto args to list of args.
        List argsList = proto.zzf();
        zzmh builder = new zzmh();
        int n = argsList.size();
        for (int i = 0; i < n; i++) {
          zzcy value = (zzcy) argsList.get(i);
          // Each element goes through zzh again, so nested lists become nested zzio values, and an
          // element of unsupported kind reaches the default branch below.
          argsValue = zzh(value);
          builder.zzd(argsValue);
        }
        zzml values = zzml.zzq(builder.zze());
        Objects.requireNonNull(values);
        argsValue = new zzio(values);
        break;
      case 5:
        argsValue = new zzip(proto.zzg());
        break;
      default:
        // For kind 9 the message reads "Unsupported value kind: 9", with 24 characters reserved
        // for the fixed text.
        int kind = proto.zza();
        int length = String.valueOf(kind).length();
        CoroutineErrors.raiseArgumentError(
            ToStringHelper.concatInt(
                new StringBuilder(length + 24), "Unsupported value kind: ", kind));
        return null;
    }
    return argsValue;
  }
}
