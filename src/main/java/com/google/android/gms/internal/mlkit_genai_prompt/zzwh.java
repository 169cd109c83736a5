/*
 * Binds an owner and a prompt request so that zza can later toggle the matching zzpk entry in the
 * owner's zzh map. If no entry is found, the call does nothing.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.PromptRequest;

public final class zzwh {
    final zzwl zza;
    final PromptRequest zzb;

    public zzwh(zzwl owner, PromptRequest key) {
        this.zza = owner;
        this.zzb = key;
    }

    public final void zza(boolean enabled) {
        zzpk entry = (zzpk) zzwl.zzh(this.zza).get(this.zzb);
        if (entry != null) {
            entry.zzh(enabled);
        }
    }
}
