/*
 * Routes a back-press to one of two targets fixed at construction: kind 0 calls the handler's
 * onBackPressed, and kind 1 invokes the function with this callback as its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Back-press callback that forwards either to a handler or to a function.
public final class BackPressCallback extends BackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(OnBackHandler onBackPressedDispatcher) {
        super(false);
        this.kind = 0;
        this.target = onBackPressedDispatcher;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object target = this.target;

        // Any kind other than 0 takes the function path, and only the two constructors set kind,
        // so the cast always matches what was stored.
        switch (kind) {
            case 0:
                OnBackHandler dispatcher = (OnBackHandler) target;
                dispatcher.onBackPressed();
                return;

            default:
                Function1 callback = (Function1) target;
                callback.invoke(this);
        }
    }

    public BackPressCallback(Function1 callback) {
        // Passes true to the superclass, unlike the handler constructor, which passes false.
        super(true);
        this.kind = 1;
        this.target = callback;
    }
}
