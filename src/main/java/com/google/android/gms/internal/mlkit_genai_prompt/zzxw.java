/*
 * Counts completions: instances that share one AtomicInteger each increment it on invoke. Only the
 * call whose increment equals the total calls onDownloadCompleted; with total 3 and a counter
 * starting at 0, that is the third call.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.StreamCallback;

final class zzxw implements Function0 {
    private final AtomicInteger zza;
    private final int zzb;
    private final StreamCallback zzc;

    public zzxw(AtomicInteger completedCount, int totalCount, StreamCallback listener) {
        this.zza = completedCount;
        this.zzb = totalCount;
        this.zzc = listener;
    }

    @Override
    public final Object invoke() {
        if (this.zza.incrementAndGet() == this.zzb) {
            this.zzc.onDownloadCompleted();
        }
        return Unit.a;
    }
}
