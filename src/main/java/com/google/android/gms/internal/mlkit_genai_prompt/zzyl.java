/*
 * Kotlin Function0 that cancels its coroutine Job with no cause when invoked, then returns Unit.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

final class zzyl implements Function0 {
    private final Job zza;

    public zzyl(Job future) {
        this.zza = future;
    }

    @Override
    public final Object invoke() {
        zza.cancel(null);
        return Unit.INSTANCE;
    }
}
