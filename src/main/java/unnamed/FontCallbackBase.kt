package unnamed

import android.os.Bundle
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** Window and fragment-result helpers, handing on to AndroidX. */
object FontCallbackBase {
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    /** Hands the result to the listener set for [requestKey] on the fragment's parent manager. */
    fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
