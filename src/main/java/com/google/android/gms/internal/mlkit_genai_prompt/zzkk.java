/*
 * Callable wrapping Context.getExternalCacheDirs, so whichever thread runs call() performs the
 * lookup and gets the File array, one entry per external storage volume.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

import java.util.concurrent.Callable;

final class zzkk implements Callable {
  private final Context zza;

  public zzkk(Context context) {
    this.zza = context;
  }

  @Override
  public final Object call() {
    int i = zzkp.zza;
    return zza.getExternalCacheDirs();
  }
}
