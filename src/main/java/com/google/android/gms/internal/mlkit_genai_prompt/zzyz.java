/*
 * Runnable whose run cancels the held coroutine Job without a cancellation cause.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlinx.coroutines.Job;

final class zzyz implements Runnable {
    private final Job zza;

    public zzyz(Job future) {
        this.zza = future;
    }

    @Override
    public final void run() {
        zzyt utils = zzzy.zza;
        this.zza.cancel(null);
    }
}
