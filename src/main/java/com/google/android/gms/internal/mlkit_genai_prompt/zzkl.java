/*
 * Callable wrapping Context.getExternalFilesDirs with a null type, so call() returns the root
 * files directory of each external storage volume.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

import java.util.concurrent.Callable;

final class zzkl implements Callable {
  private final Context zza;

  public zzkl(Context context) {
    this.zza = context;
  }

  @Override
  public final Object call() {
    int i = zzkp.zza;
    return zza.getExternalFilesDirs(null);
  }
}
