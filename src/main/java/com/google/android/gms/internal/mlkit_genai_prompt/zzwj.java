/*
 * Acts as a cancellation callback: it cancels the held future without interrupting a running task,
 * ignores the Throwable it receives and returns Unit.a.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class zzwj implements Function1 {
    final ListenableFuture zza;

    public zzwj(ListenableFuture future) {
        this.zza = future;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        this.zza.cancel(false);
        return Unit.a;
    }
}
