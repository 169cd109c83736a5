/*
 * Counts completions: every instance that shares the AtomicInteger adds one per invoke.
 * onDownloadCompleted fires only when the count lands exactly on the total, e.g. on the second
 * call for total 2 and a counter starting at 0, and never on later calls.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.StreamCallback;

final class zzxy implements Function0 {
    private final AtomicInteger zza;
    private final int zzb;
    private final StreamCallback zzc;

    public zzxy(AtomicInteger completedCount, int totalCount, StreamCallback listener) {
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
