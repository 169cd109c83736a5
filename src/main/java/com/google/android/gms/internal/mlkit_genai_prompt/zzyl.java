package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.UserJob;

/**
 * When invoked, cancels the held job with a null cause and returns Unit.
 */
final class zzyl implements Function0 {
    private final UserJob zza;

    public zzyl(UserJob future) {
        this.zza = future;
    }

    @Override
    public final Object invoke() {
        zza.cancel(null);
        return Unit.INSTANCE;
    }
}
