/*
 * Wraps a StreamCallback for a download. Progress and start events reach the delegate only when
 * progress reporting is enabled. The optional start signal completes on start and completes
 * exceptionally on failure. Both completion and failure end by running the onComplete function;
 * completion is not forwarded to the delegate here, while failures go to zzyd.zzi with the log
 * context and the delegate.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.GenAiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

import unnamed.StreamCallback;

public final class zzyc implements StreamCallback {
    final boolean zza;
    final StreamCallback zzb;
    final CompletableDeferred zzc;
    final zzyd zzd;
    final zzaur zze;
    final Function0 zzf;

    public zzyc(boolean progressEnabled, StreamCallback delegate, CompletableDeferred startSignal, zzyd owner, zzaur logContext, Function0 onComplete) {
        this.zza = progressEnabled;
        this.zzb = delegate;
        this.zzc = startSignal;
        this.zzd = owner;
        this.zze = logContext;
        this.zzf = onComplete;
    }

    @Override
    public final void onDownloadCompleted() {
        this.zzf.invoke();
    }

    @Override
    public final void onDownloadFailed(GenAiException exception) {
        exception.getClass();
        CompletableDeferred signal = this.zzc;
        // The start signal may be null. When present, it fails before zzyd.zzi runs, so anything
        // waiting for the start sees the exception.
        if (signal != null) {
            signal.completeExceptionally(exception);
        }
        zzyd.zzi(this.zzd, this.zze, exception, this.zzb);
        this.zzf.invoke();
    }

    @Override
    public final void onDownloadProgress(long bytesDownloaded) {
        if (this.zza) {
            this.zzb.onDownloadProgress(bytesDownloaded);
        }
    }

    @Override
    public final void onDownloadStarted(long totalBytes) {
        if (this.zza) {
            this.zzb.onDownloadStarted(totalBytes);
        }
        CompletableDeferred signal = this.zzc;
        if (signal != null) {
            Unit unit = Unit.INSTANCE;
            signal.complete(unit);
        }
    }
}
