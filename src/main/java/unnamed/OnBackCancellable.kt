/*
 * Undoes a back-press callback's registration with its dispatcher, cancelling the callback and
 * clearing dispatcher.c first when the callback is the one held in c.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

class OnBackCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val callback: BackPressedCallback
) : LifecycleCallback {

    override fun cancel() {
        val dispatcher = dispatcher
        dispatcher.onBackPressedCallbacks.remove(callback)
        if (dispatcher.c == callback) {
            callback.handleOnBackCancelled()
            dispatcher.c = null
        }
        callback.removeCancellable(this)
        // The enabled-changed hook runs once, if set, and is then cleared.
        val enabledChangedCallback = callback.enabledChangedCallback
        enabledChangedCallback?.invoke()
        callback.enabledChangedCallback = null
    }
}
