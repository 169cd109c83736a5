/*
 * Shows a full-screen confetti overlay as a transparent dialog that closes itself. onCreateView
 * builds and keeps the KonfettiView. onStart makes the window transparent, undimmed and not
 * touchable. onViewCreated posts the emitter start and a dismissal 3 seconds later. A back press
 * cancels the dialog, which sets a flag that onDestroyView uses to pass the back press on to the
 * activity. A restored instance dismisses itself straight away.
 */
package com.valrilor.autolist.utils

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valrilor.autolist.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.emitters.StreamEmitter
import nl.dionsegijn.konfetti.models.Size

/**
 * Dialog fragment that shows a confetti burst over the screen and dismisses itself.
 */
class ConfettiFragment : DialogFragment() {
    /**
     * Set in onCreateView; startConfettiAnimation does nothing while it is null.
     */
    private var konfettiView: KonfettiView? = null
    private var isDismissedByBackPress: Boolean = false // Flag to track if it was dismissed by back press

    companion object {
        /**
         * Shows the confetti fragment.
         * @param activity The activity to show this fragment from.
         */
        fun show(activity: FragmentActivity) {
            ConfettiFragment().show(activity.supportFragmentManager, "ConfettiFragment")
        }
    }

    /**
     * Dismisses only while the fragment is attached and not already being removed, since it is
     * called from both the delayed runnable and onDestroyView. Any IllegalStateException from
     * dismiss is ignored.
     */
    private fun safeDismissFragment() {
        if (isAdded && !isDetached && !isRemoving) {
            try {
                dismiss()
            } catch (ignored: IllegalStateException) {}
        }
    }

    private fun startConfettiAnimation() {
        // Any string that fails to parse is dropped instead of throwing.
        val fettiColors = arrayOf(
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#FFEB3B", "#FFC107", "#FF9800", "#FF5722"
        ).mapNotNull { hex ->
            try {
                Color.parseColor(hex)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        }
        // The emitter spans the full width of the activity's decor view.
        val screenWidth = requireActivity().window.decorView.width.toFloat()

        // The stream is set to run indefinitely, so it stops only when the dialog goes away.
        konfettiView?.let { view ->
            view.build()
                .addColors(fettiColors)
                .setDirection(0.0, 359.0)
                .setSpeed(5f, 10f)
                .setFadeOutEnabled(true)
                .addShapes(Shape.Circle, Shape.Square)
                .addSizes(Size(8))
                .setPosition(-50f, screenWidth, -50f, null)
                .streamFor(700, StreamEmitter.INDEFINITE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.transparent_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return KonfettiView(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            konfettiView = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // If we're being dismissed due to a back press, pass the back press on to the activity.
        if (isDismissedByBackPress) {
            try {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } catch (ignored: Exception) {
            }
        }
        // This also closes the dialog when the view goes away by some other path. The guard makes
        // it a no-op when a dismissal is already under way.
        safeDismissFragment()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            // FLAG_NOT_TOUCHABLE passes touches through to the windows behind, so the overlay
            // never blocks the screen.
            addFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        dialog?.setCancelable(true) // Allow cancelling to receive cancel events (like back press)
        dialog?.setCanceledOnTouchOutside(false) // Don't dismiss on outside touch
        // Cancel arrives here only through back or an explicit cancel call, since outside touches
        // are off and the window takes no touches.
        dialog?.setOnCancelListener {
            isDismissedByBackPress = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null state means the fragment was recreated, so the confetti is not played again.
        if (savedInstanceState == null) {
            // Posting delays the emitter start until the view is attached.
            view.post {
                startConfettiAnimation()
            }

            // Auto-dismiss after 3 seconds
            view.postDelayed({
                safeDismissFragment()
            }, 3000L)
        } else {
            // Activity was recreated. Fail safe and don't show Confetti anymore.
            safeDismissFragment()
        }
    }
}
