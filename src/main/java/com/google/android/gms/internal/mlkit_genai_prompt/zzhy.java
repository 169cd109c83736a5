/*
 * Holds the settings of one prompt request behind abstract getters and turns them into a zzcg
 * object. zzx hands out a zzhh builder preloaded with defaults such as 0.1F, 3, 1.0F and 123, so
 * callers only set what differs. zzy reads the getters in a fixed order and feeds them all into
 * one zzcf builder that zzv finishes. The order is the optional cached content from zzt, the
 * system instruction from zzu, the listener from zzi, the messages from zza, the numeric and flag
 * settings, and the tools from zzw.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import unnamed.ToStringHelper;
import unnamed.CoroutineErrors;

public abstract class zzhy {

  public abstract zzml zza();

  public abstract float zzb();

  public abstract int zzc();

  public abstract float zzd();

  public abstract zzml zze();

  public abstract int zzf();

  public abstract int zzg();

  public abstract int zzh();

  public abstract zzik zzi();

  public abstract boolean zzj();

  public abstract int zzk();

  public abstract int zzl();

  public abstract int zzm();

  public abstract File zzn();

  public abstract File zzo();

  public abstract File zzp();

  public abstract int zzq();

  public abstract zzeb zzr();

  public abstract int zzs();

  public abstract zzhu zzt();

  public abstract zzib zzu();

  public abstract boolean zzv();

  public abstract zzja zzw();

  /**
   * The defaults are set before the builder is returned, so any setter the caller calls afterwards
   * overrides them.
   */
  public static zzhx zzx() {
    zzhh builder = new zzhh();
    builder.zzb(0.1F);
    builder.zzc(3);
    builder.zze(zzml.zzk());
    builder.zzf(0);
    builder.zzg(0);
    builder.zzk(0);
    builder.zzl(0);
    builder.zzm(0);
    builder.zzj(true);
    builder.zzh(1);
    builder.zzn(123);
    builder.zzo(zzeb.zza);
    builder.zzp(0);
    builder.zzd(1.0F);
    builder.zzs(false);
    builder.zzt(zzja.zza);
    return builder;
  }

  /**
   * Each rejected input goes to CoroutineErrors.raiseArgumentError followed by return null, so no
   * request is built on that path.
   */
  public final zzcg zzy(Context context, Executor executor) {
    zzcf builder = zzcg.zza();

    // Cached content
    zzhu cacheFile = zzt();
    if (cacheFile != null) {
      ParcelFileDescriptor parcelFileDescriptor = cacheFile.zzb();
      zzla.zzd(parcelFileDescriptor, "Cache file should not be null");
      // The size check is strict: a file of exactly 209715200 bytes passes, while 209715201 bytes
      // is rejected.
      long cacheFileSize = parcelFileDescriptor.getStatSize();
      long reportedSize = parcelFileDescriptor.getStatSize();
      // 200 MiB limit
      if (cacheFileSize > 209715200L) {
        CoroutineErrors.raiseArgumentError(
            zzlb.zzd(
                "Cache file should be less than %s bytes: %s", 209715200, reportedSize));
        return null;
      }

      zzml messages = cacheFile.zza();
      // An empty cached message list passes this check and yields no cached entries.
      zzla.zza(messages.size() <= 1, "Only single message is supported for now.");
      ArrayList cachedContents = new ArrayList<>();
      int n = messages.size();
      for (int i = 0; i < n; i++) {
        zzhs message = (zzhs) messages.get(i);
        // Only kind 0, which the error text calls TEXT, may be cached; kind 7 gives a message
        // ending "Received type: 7" in a builder sized 1 + 52 characters.
        if (message.zzh() != 0) {
          int type = message.zzh();
          int length = String.valueOf(type).length();
          CoroutineErrors.raiseArgumentError(
              ToStringHelper.concatInt(
                  new StringBuilder(length + 52),
                  "Only TEXT type is supported for now. Received type: ",
                  type));
          return null;
        }
        int role = message.zza();
        String text = message.zzb();
        Objects.requireNonNull(text);
        cachedContents.add(zzbz.zzd(role, text));
      }

      // The open descriptor travels together with the converted entries into the builder.
      builder.zzp(zzcb.zzb(cachedContents, parcelFileDescriptor));
    }

    // System instruction
    zzib systemInstruction = zzu();
    if (systemInstruction != null) {
      builder.zzs(systemInstruction.zzw());
    }

    // Listener
    zzik listener = zzi();
    if (listener != null) {
      // zzhw receives this config as well as the listener.
      zzhw taskListener = new zzhw(this, listener);
      builder.zzg(taskListener);
    }

    // Prompt contents
    Bundle customFlagsBuilder = new Bundle();

    zzmh contents = new zzmh();

    List messages = zza();
    int messageCount = messages.size();
    for (int i = 0; i < messageCount; i++) {
      zzhs message = (zzhs) messages.get(i);
      // Any nonzero kind takes the image path through zzbz.zzc with false, while kind 0 takes the
      // same text path as cached content; messages are appended in list order.
      if (message.zzh() != 0) {
        message.zze();

        int role = message.zza();
        Bitmap bitmap = message.zzc();
        if (bitmap == null) {
          bitmap = null;
        } else {
          // Bitmap.asShared yields a shared-memory-backed bitmap, the same instance if it already
          // is one, so the pixels can be passed to another process.
          bitmap = bitmap.asShared();
        }
        Objects.requireNonNull(bitmap);
        contents.zzd(zzbz.zzc(role, bitmap, false));
      } else {
        int role = message.zza();
        String text = message.zzb();
        Objects.requireNonNull(text);
        contents.zzd(zzbz.zzd(role, text));
      }
    }

    if (customFlagsBuilder.hasFileDescriptors()) {
      builder.zzl(customFlagsBuilder);
    }

    builder.zza(contents.zze());
    builder.zzb(zzb());
    builder.zzc(zzc());
    builder.zzr(zzd());
    builder.zzd(zze());
    builder.zze(zzf());
    builder.zzf(zzg());
    builder.zzh(zzj());
    builder.zzi(zzh());
    builder.zzj(zzk());
    builder.zzk(zzl());
    // zzq and zzo always get 0 and zzn gets zzcv.zza(), whatever the config holds; the other calls
    // copy getters directly.
    builder.zzq(0);
    builder.zzm(zzq());
    builder.zzn(zzcv.zza());
    builder.zzo(0);

    builder.zzt(zzv());

    zzdf toolConfig = null;
    // With an empty declaration list toolConfig stays null and zzu receives null.
    if (!zzw().zza().isEmpty()) {
      zzja tools = zzw();
      zzmh declarationsBuilder = new zzmh();

      List functionDeclarations = tools.zza();
      if (functionDeclarations.size() > 0) {
        zziz functionDeclaration = (zziz) functionDeclarations.get(0);
        throw null;
      }

      zzml declarations = declarationsBuilder.zze();
      toolConfig = new zzdf(declarations);
    }
    builder.zzu(toolConfig);

    return builder.zzv();
  }
}
