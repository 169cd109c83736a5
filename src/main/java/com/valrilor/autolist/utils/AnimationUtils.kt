/*
 * Runs the app's view animations: alpha fades, banner slides, slides of bottom-anchored views, a
 * text swap and a survey-choice highlight. Most go through each view's ViewPropertyAnimator. The
 * grouped fades use a set of ObjectAnimators instead. A view has only one ViewPropertyAnimator, so
 * a listener set on it stays for later animations on that view; several methods pass null or
 * cancel first so that an old listener does not fire. The show and hide calls move the view's own
 * y or translationY and set its visibility, and only some of them put these values back
 * afterwards.
 */
package com.valrilor.autolist.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R

class AnimationUtils {

    /**
     * Looked up from the app context on each access rather than cached.
     */
    private val resources: Resources
        get() = AutoList.getAppContext().resources

    /**
     * Read on each access. The text swap uses it twice, so a full swap takes twice this time.
     */
    internal val fadeAnimationTime: Long
        get() = AutoList.getApp().resources.getInteger(R.integer.fade_animation_time).toLong()

    /**
     * Each view gets its own alpha animator that runs through alphaValues starting from the first
     * value, so the views jump to that value before fading. Visibility is never changed. With no
     * views, an empty set is started.
     */
    private fun fadeViews(alphaValues: FloatArray, duration: Long, vararg views: View) {
        val animators = views.map { view ->
            ObjectAnimator.ofFloat(view, "alpha", *alphaValues).setDuration(duration)
        }
        AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    /**
     * Moves the banner by its own height from wherever it is: up for a top banner, down for a
     * bottom one. Visibility and y are left as they end. The listener replaces any earlier one on
     * this view's animator, and null clears it.
     */
    private fun hideBanner(banner: View?, isTopBanner: Boolean, listener: Animator.AnimatorListener?) {
        if (banner == null) return

        banner.animate()
            .yBy((banner.height * (if (isTopBanner) -1 else 1)).toFloat())
            .setDuration(resources.getInteger(R.integer.banner_slide_animation_time).toLong())
            .setInterpolator(AccelerateInterpolator())
            .setListener(listener)
    }

    /**
     * Puts the banner just outside the content, makes it visible and slides it in by its own
     * height. For a top banner of height 100, it starts at y -100 and ends at 0. For a bottom
     * banner, with content bottom 1800 and height 100, it starts at 1800 and ends at 1700, less 56
     * dips converted to pixels when adjustForBottomBar is set. A null durationArg uses the banner
     * slide resource.
     */
    private fun showBanner(
        banner: View?,
        mainContent: View?,
        isTopBanner: Boolean,
        durationArg: Int?,
        listener: Animator.AnimatorListener?,
        adjustForBottomBar: Boolean,
    ) {
        if (banner == null || mainContent == null) return

        val duration = durationArg ?: resources.getInteger(R.integer.banner_slide_animation_time)
        var initialY = if (isTopBanner) -1 * banner.height.toFloat() else mainContent.bottom.toFloat()
        if (!isTopBanner && adjustForBottomBar) {
            initialY -= ViewUtils.dipsToPixels(56f)
        }
        val originalY = banner.y
        banner.y = initialY
        banner.visibility = View.VISIBLE
        // The caller's listener is wrapped so it still hears every event. Only a cancel puts y
        // back to its value from before the call; a normal end leaves the banner where the slide
        // stopped.
        banner.animate()
            .yBy((banner.height * (if (isTopBanner) 1 else -1)).toFloat())
            .setDuration(duration.toLong())
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    listener?.onAnimationCancel(animation)
                    // this is done to match the original Y exactly.
                    banner.y = originalY
                }

                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    listener?.onAnimationRepeat(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart(animation)
                }
            })
    }

    /**
     * Fades the text out, swaps in the new text at the end, then fades back in. Unchanged text is
     * skipped unless force is set.
     */
    fun fadeOldTextIntoNewText(textView: TextView, text: String, force: Boolean = false) {
        if (!force && text == textView.text.toString()) {
            return
        }

        textView
            .animate()
            .alpha(0f)
            .setDuration(fadeAnimationTime)
            .setListener(object : Animator.AnimatorListener {
                // On cancel, the text is never replaced and alpha stays wherever it stopped.
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    textView.text = text
                    // The listener must be cleared here because it stays on the view's animator;
                    // otherwise the end of the fade-in would call this method again and loop.
                    textView
                        .animate()
                        .alpha(1f)
                        .setDuration(fadeAnimationTime)
                        .setListener(null)
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
    }

    /**
     * The chosen answer's icon rises and grows while its text fades; listener hears the end of the
     * icon animation. The caller restores the resting values afterwards.
     */
    fun animateSurveySelection(selectedTextView: TextView, selectedImageView: ImageView, listener: Animator.AnimatorListener?) {
        // Clearing the listener stops one left from an earlier animation on the text from firing.
        // Both animations share the same duration, so they end together.
        selectedTextView.animate().alpha(0f).setDuration(fadeAnimationTime).setListener(null)
        selectedImageView
            .animate()
            .translationY(-selectedImageView.height / 4f)
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(fadeAnimationTime)
            .setListener(listener)
    }

    fun fadeViewIn(inView: View?) {
        if (inView == null) {
            return
        }
        // An already visible view is not snapped to alpha 0, which keeps it from flickering. Its
        // fade to 1 is posted after any pending fade-out, which it then cancels.
        if (inView.visibility == View.VISIBLE) {
            inView.post {
                inView.animate().cancel()
                inView.animate().alpha(1f).setDuration(fadeAnimationTime)
            }
            return
        }

        // A hidden view starts from alpha 0 so its first drawn frame is not fully opaque. This
        // path does not cancel a running animation.
        inView.alpha = 0f
        inView.visibility = View.VISIBLE
        inView.post {
            // The null listener drops any stale listener left on the view's animator.
            inView.animate().alpha(1f).setDuration(fadeAnimationTime).setListener(null)
        }
    }

    @JvmOverloads
    fun fadeViewOut(outView: View?, onEnd: (() -> Unit)? = null) {
        // A missing or GONE view gets onEnd called at once, synchronously. An INVISIBLE view still
        // runs the fade.
        if (outView == null || outView.visibility == View.GONE) {
            onEnd?.let { it() }
            return
        }

        outView.post {
            outView.animate().alpha(0f).setDuration(fadeAnimationTime)
                .withEndAction {
                    outView.visibility = View.GONE
                    outView.alpha = 1f
                    onEnd?.invoke()
                }
        }
    }

    /**
     * Alpha runs from 1 to 0, and the views stay visible at alpha 0.
     */
    fun fadeViewsOut(duration: Long, vararg views: View) =
        fadeViews(floatArrayOf(1f, 0f), duration, *views)

    /**
     * Alpha runs from 0 to 1; a hidden view is not made visible.
     */
    fun fadeViewsIn(duration: Long, vararg views: View) =
        fadeViews(floatArrayOf(0f, 1f), duration, *views)

    fun hideBottomBanner(banner: View?, listener: Animator.AnimatorListener?) {
        hideBanner(banner, false, listener)
    }

    fun hideTopBanner(banner: View?, listener: Animator.AnimatorListener?) {
        hideBanner(banner, true, listener)
    }

    fun showBottomBanner(banner: View?, mainContent: View?, listener: Animator.AnimatorListener?, adjustForBottomBar: Boolean) {
        showBanner(banner, mainContent, false, null, listener, adjustForBottomBar)
    }

    /**
     * Slides a bottom-anchored view up from off-screen to its final position.
     * Only translationY is animated.
     */
    fun slideInBottomAnchoredView(view: View?) {
        if (view == null) return
        // The cancel comes before the state writes below, so a cancelled slide-out's reset to
        // INVISIBLE and 0 happens first and is then overwritten.
        view.animate().cancel()
        val duration = resources.getInteger(R.integer.banner_slide_animation_time)
        // Height may be 0 if the view is not laid out yet
        var measuredHeight = view.height
        if (measuredHeight <= 0 && view.parent is View) {
            // Not laid out yet; fall back to the parent's height
            measuredHeight = (view.parent as View).height
        }
        if (measuredHeight <= 0) {
            // No height known; show the view without animating
            view.translationY = 0f
            view.visibility = View.VISIBLE
            return
        }
        // Start position: translate down by the view's height so bottom edge is off-screen
        view.translationY = measuredHeight.toFloat()
        view.visibility = View.VISIBLE
        // The null listener drops the slide-out's listener, which would otherwise hide the view
        // when this slide ends.
        view.animate()
            .translationY(0f)
            .setDuration(duration.toLong())
            .setInterpolator(DecelerateInterpolator())
            .setListener(null)
    }

    /**
     * Slides a bottom-anchored view down off-screen and then hides it (INVISIBLE).
     * Uses translationY based on its measured height.
     * After the animation ends or is cancelled the view will be INVISIBLE with translationY 0.
     */
    fun slideOutBottomAnchoredView(view: View?) {
        if (view == null) return
        // A running slide-in stops where it is, and this slide continues from that translation.
        view.animate().cancel()
        // Not visible; just reset its state
        if (view.visibility != View.VISIBLE) {
            // This also turns a GONE view into an INVISIBLE one.
            view.visibility = View.INVISIBLE
            view.translationY = 0f
            return
        }
        val measuredHeight = view.height
        // With no height yet there is nothing to slide, so the view is hidden at once.
        if (measuredHeight <= 0) {
            view.visibility = View.INVISIBLE
            view.translationY = 0f
            return
        }
        val duration = resources.getInteger(R.integer.banner_slide_animation_time)
        view.animate()
            .translationY(measuredHeight.toFloat())
            .setDuration(duration.toLong())
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                    view.translationY = 0f
                }

                override fun onAnimationCancel(animation: Animator) {
                    view.visibility = View.INVISIBLE
                    view.translationY = 0f
                }
            })
    }
}
