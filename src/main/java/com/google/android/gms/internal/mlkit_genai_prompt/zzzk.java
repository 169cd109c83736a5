/*
 * Forwards each DownloadState emitted by a flow to a StreamCallback. Started, progress, failed and
 * completed states are mapped to the matching callback, passing the byte count or exception they
 * carry. The callback is fixed at construction and shared by every emission.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.DownloadCompleted;
import unnamed.DownloadFailed;
import unnamed.DownloadProgress;
import unnamed.DownloadStarted;
import unnamed.DownloadState;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.Logger2;
import unnamed.StreamCallback;

final class zzzk implements FlowCollector {
    final StreamCallback zza;

    public zzzk(StreamCallback streamCallback) {
        this.zza = streamCallback;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        DownloadState downloadState = (DownloadState) obj;
        if (downloadState instanceof DownloadStarted) {
            this.zza.onDownloadStarted(((DownloadStarted) downloadState).totalBytesToDownload);
        } else if (downloadState instanceof DownloadProgress) {
            this.zza.onDownloadProgress(((DownloadProgress) downloadState).totalBytesDownloaded);
        } else if (downloadState instanceof DownloadFailed) {
            this.zza.onDownloadFailed(((DownloadFailed) downloadState).e);
        } else {
            // Any other state is logged, and emit returns null instead of Unit without calling the
            // callback.
            if (!(downloadState instanceof DownloadCompleted)) {
                Logger2.logUnexpected();
                return null;
            }
            this.zza.onDownloadCompleted();
        }
        // Returning Unit rather than a suspension marker tells the caller the emission finished
        // without suspending.
        return Unit.INSTANCE;
    }
}
