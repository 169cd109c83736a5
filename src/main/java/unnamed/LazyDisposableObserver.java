/*
 * Runs the effect factory with DisposableScope.INSTANCE when remembered and keeps the handle it
 * returns. When forgotten, it disposes that handle if there is one and clears it, so a second
 * forget does nothing. Abandoning does nothing, and forgetting before remembering finds no handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyDisposableObserver implements RememberCallbacks {
    public final Function1 effectFactory;
    public EffectDisposable handle;

    public LazyDisposableObserver(Function1 function1) {
        this.effectFactory = function1;
    }

    @Override // unnamed.RememberCallbacks
    public final void onRemembered() {
        this.handle = (EffectDisposable) this.effectFactory.invoke(DisposableScope.INSTANCE);
    }

    @Override // unnamed.RememberCallbacks
    public final void onAbandoned() {
    }

    @Override // unnamed.RememberCallbacks
    public final void onForgotten() {
        EffectDisposable disposable = this.handle;
        if (disposable != null) {
            disposable.dispose();
        }
        this.handle = null;
    }
}
