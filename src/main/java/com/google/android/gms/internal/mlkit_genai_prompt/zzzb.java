/*
 * Returns the application Context held by the ContextHolder singleton each time it is invoked. The
 * private constructor leaves zza as the only instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.jvm.functions.Function0;

import unnamed.ContextHolder;

final class zzzb implements Function0 {
    static final zzzb zza = new zzzb();

    private zzzb() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading this field makes sure zzzy is initialized.
        zzyt ignored = zzzy.zza;
        ContextHolder contextHolder = ContextHolder.getInstance();
        return contextHolder.getContext();
    }
}
