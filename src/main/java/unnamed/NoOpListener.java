/*
 * RequestListener whose overrides all have empty bodies, so requests, results, progress,
 * completion and errors are accepted and dropped.
 */
package unnamed;

/**
 * No-operation listener implementation
 *
 */
public final class NoOpListener extends RequestListener {
    @Override
    public final void onRequest(ListenerRequest request, ListenerResult result) {
    }

    @Override
    public final void onResult(Object result) {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(String error, Throwable cause) {
    }
}
