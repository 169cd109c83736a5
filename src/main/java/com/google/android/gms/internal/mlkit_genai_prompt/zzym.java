/*
 * Turns model download callbacks into state signals on a completion source. Start carries the size
 * and progress carries the progress value. Completion and failure also finish the source, with
 * null on success and the exception on failure.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.GenAiException;

import unnamed.CompletionSource;
import unnamed.CompletionTarget;
import unnamed.DownloadCompleted;
import unnamed.DownloadFailed;
import unnamed.DownloadProgress;
import unnamed.DownloadStarted;
import unnamed.StreamCallback;

public final class zzym implements StreamCallback {
    /**
     * Each callback casts this to CompletionSource, so a target of another type throws
     * ClassCastException at the first callback.
     */
    final CompletionTarget zza;

    public zzym(CompletionTarget source) {
        zza = source;
    }

    @Override
    public final void onDownloadCompleted() {
        CompletionSource source = (CompletionSource)this.zza;
        source.emitState(DownloadCompleted.INSTANCE);
        source.finish(null);
    }

    @Override
    public final void onDownloadFailed(GenAiException error) {
        // A null error throws before anything is emitted, leaving the source neither updated nor
        // finished.
        error.getClass();
        DownloadFailed sig = new DownloadFailed(error);
        CompletionSource source = (CompletionSource)this.zza;
        source.emitState(sig);
        source.finish(error);
    }

    @Override
    public final void onDownloadProgress(long progress) {
        DownloadProgress sig = new DownloadProgress(progress);
        ((CompletionSource)this.zza).emitState(sig);
    }

    @Override
    public final void onDownloadStarted(long size) {
        DownloadStarted sig = new DownloadStarted(size);
        ((CompletionSource)this.zza).emitState(sig);
    }
}
