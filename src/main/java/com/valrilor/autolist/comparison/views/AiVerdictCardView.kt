/*
 * Drives an AI verdict card through loading, error and text states, with a collapsible body, a
 * five-line preview that a show more/less button opens, and thumbs-up/down feedback.
 * setLoadingState clears every per-verdict field. setVerdictText stores the full text, and once
 * the loading indicator fades out, applyVerdictPresentation chooses preview or full text through
 * computePreviewState, which measures the text with a StaticLayout built like contentView. The
 * feedback card shows only after revealFeedback and only while the whole verdict is on screen, so
 * each toggle re-runs updateFeedbackVisibility. User actions go out through
 * aiVerdictCardViewListener.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.AnimationUtils

import javax.inject.Inject

class AiVerdictCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface AiVerdictCardViewListener {
        /** Whether the body is hidden (true) or shown (false) */
        fun onCardExpandCollapse(isCollapsed: Boolean)
        /** true when showing the full verdict, false when showing the preview */
        fun onShowMoreLessTapped(isExpanded: Boolean)
        /** Thumbs: `up` | `down` */
        fun onFeedbackClicked(thumbs: String)
        /**
         * The view changes none of its own state on this tap; it only forwards it.
         */
        fun onTryAgainClicked()
    }

    var aiVerdictCardViewListener: AiVerdictCardViewListener? = null

    /**
     * Injected in init only outside edit mode, so in the layout editor any call that reaches
     * animationUtils (setErrorState, setVerdictText, a feedback fade-in) would hit an
     * uninitialized lateinit.
     */
    @Inject
    lateinit var animationUtils: AnimationUtils

    private val contentView: TextView
    private val loadingContainer: View
    private val errorContainer: View
    private val expandableContentContainer: View
    private val collapseButton: ImageButton
    private val feedbackCard: View
    private val feedbackPositive: ImageView
    private val feedbackNegative: ImageView
    private val showMoreButton: TextView
    private val aiDisclaimerDivider: View
    private val aiDisclaimerText: TextView
    /**
     * Raw text from setVerdictText, trimmed at each use; empty means there is no verdict, which
     * keeps the feedback card hidden.
     */
    private var verdictFullText: String = ""
    /**
     * Cleared only by setLoadingState, so a second setVerdictText without it keeps the previous
     * expanded state.
     */
    private var verdictExpanded: Boolean = false
    /**
     * Set only by revealFeedback and cleared only by setLoadingState; while false the feedback
     * card stays GONE whatever else is true.
     */
    private var feedbackRevealRequested: Boolean = false
    enum class FeedbackSelection { NONE, POSITIVE, NEGATIVE }
    /**
     * Lets a repeated tap on the already chosen thumb be ignored, so the listener hears each
     * choice once.
     */
    private var selectedFeedback: FeedbackSelection = FeedbackSelection.NONE

    /**
     * Holds text to show and whether "show more" should be offered.
     */
    class PreviewState(
        val previewText: String,
        val hasMoreBeyondPreview: Boolean
    )

    // Track collapsed state of the AI verdict section
    private var isCollapsed = false

    init {
        // Injection runs before inflation and the first state calls.
        if (!isInEditMode) AutoList.getApp().component.inject(this)
        // attachToRoot is true, so the inflated children belong to this FrameLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_ai_verdict_card, this, true)

        contentView = findViewById(R.id.aiVerdictContent)
        loadingContainer = findViewById(R.id.aiVerdictLoadingContainer)
        errorContainer = findViewById(R.id.aiVerdictErrorContainer)
        val tryAgainButton: Button = findViewById(R.id.aiVerdictTryAgainButton)
        expandableContentContainer = findViewById(R.id.aiVerdictExpandableContent)
        collapseButton = findViewById(R.id.aiVerdictCollapseButton)
        feedbackCard = findViewById(R.id.aiFeedback)
        feedbackPositive = findViewById(R.id.aiFeedbackPositiveButton)
        feedbackNegative = findViewById(R.id.aiFeedbackNegativeButton)
        showMoreButton = findViewById(R.id.aiVerdictShowMoreButton)
        aiDisclaimerDivider = findViewById(R.id.disclaimerDivider)
        aiDisclaimerText = findViewById(R.id.disclaimerText)

        // Hides or shows the whole body, then re-checks feedback, because a collapsed card must
        // never show the feedback card.
        collapseButton.setOnClickListener {
            isCollapsed = !isCollapsed
            expandableContentContainer.visibility = if (isCollapsed) View.GONE else View.VISIBLE
            updateExpandCollapseIcon(isCollapsed)
            aiVerdictCardViewListener?.onCardExpandCollapse(isCollapsed)
            updateFeedbackVisibility()
        }
        tryAgainButton.setOnClickListener {
            aiVerdictCardViewListener?.onTryAgainClicked()
        }
        feedbackPositive.setOnClickListener { toggleAiFeedback(true) }
        feedbackNegative.setOnClickListener { toggleAiFeedback(false) }

        // Flipping verdictExpanded and re-applying swaps preview and full text, relabels the
        // button and may reveal feedback now that all text is visible.
        showMoreButton.setOnClickListener {
            verdictExpanded = !verdictExpanded
            applyVerdictPresentation()
            aiVerdictCardViewListener?.onShowMoreLessTapped(verdictExpanded)
        }

        // Starting state: body open with the collapse icon, feedback hidden until revealFeedback.
        updateExpandCollapseIcon(isCollapsed)
        feedbackCard.visibility = GONE
    }

    private fun updateExpandCollapseIcon(isCollapsed: Boolean) {
        val res = if (isCollapsed) R.drawable.ic_ai_verdict_expand else R.drawable.ic_ai_verdict_collapse
        collapseButton.setImageResource(res)
    }

    /**
     * Example: an eight-line verdict that is not expanded has hasMoreBeyondPreview true, so the
     * card stays GONE; after show more, verdictExpanded is true and the card fades in.
     */
    private fun updateFeedbackVisibility() {
        if (!feedbackRevealRequested) {
            feedbackCard.visibility = GONE
            return
        }
        val trimmed = verdictFullText.trim()
        if (trimmed.isEmpty()) {
            feedbackCard.visibility = GONE
            return
        }
        val bodyVisible = expandableContentContainer.visibility == View.VISIBLE
        val allVisible = bodyVisible &&
            (verdictExpanded || !computePreviewState(trimmed).hasMoreBeyondPreview)
        if (!allVisible) {
            feedbackCard.visibility = GONE
        } else if (feedbackCard.visibility != View.VISIBLE || feedbackCard.alpha < 1f) {
            animationUtils.fadeViewIn(feedbackCard)
        }
        // Final guard so a collapsed card hides feedback even after a fade-in was started.
        if (isCollapsed) {
            feedbackCard.visibility = GONE
        }
    }

    /**
     * Allows the feedback card to be shown and refreshes its visibility.
     */
    fun revealFeedback() {
        feedbackRevealRequested = true
        updateFeedbackVisibility()
    }

    /**
     * Hides the loading indicator and shows an error message.
     */
    fun setErrorState() {
        // The error view appears only in the fade-out callback, after the loading indicator is
        // gone.
        contentView.visibility = View.GONE
        animationUtils.fadeViewOut(loadingContainer) {
            errorContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Resets synchronously with no animation, leaving only the loading indicator visible and
     * feedback locked until revealFeedback is called again.
     */
    fun setLoadingState() {
        verdictFullText = ""
        verdictExpanded = false
        feedbackRevealRequested = false
        selectedFeedback = FeedbackSelection.NONE
        resetFeedbackThumbsUi()
        contentView.text = ""
        contentView.visibility = View.GONE
        showMoreButton.visibility = View.GONE
        errorContainer.visibility = View.GONE
        loadingContainer.visibility = View.VISIBLE
        feedbackCard.visibility = GONE
        aiDisclaimerDivider.visibility = View.GONE
        aiDisclaimerText.visibility = View.GONE
    }

    fun setVerdictText(text: CharSequence?) {
        errorContainer.visibility = View.GONE
        // Null becomes an empty string, which shows empty content, no show more button and no
        // feedback, though the disclaimer still appears.
        verdictFullText = text?.toString().orEmpty()
        // Presentation runs in the fade-out callback, so the text and show more button change only
        // once the loading indicator is gone.
        animationUtils.fadeViewOut(loadingContainer) {
            applyVerdictPresentation()
            contentView.visibility = View.VISIBLE
        }
    }

    /**
     * Example: a three-line verdict shows in full with no button; a nine-line one shows five lines
     * with show more until verdictExpanded is true.
     */
    private fun applyVerdictPresentation() {
        val trimmed = verdictFullText.trim()
        val preview = computePreviewState(trimmed)
        val showMore = preview.hasMoreBeyondPreview
        showMoreButton.visibility = if (showMore) View.VISIBLE else View.GONE
        if (showMore) {
            configureShowMoreButton(verdictExpanded)
        }
        contentView.text = when {
            !showMore -> trimmed
            verdictExpanded -> trimmed
            else -> preview.previewText
        }
        // Once a verdict is presented the disclaimer stays visible; only setLoadingState hides it
        // again.
        aiDisclaimerDivider.visibility = VISIBLE
        aiDisclaimerText.visibility = VISIBLE
        updateFeedbackVisibility()
    }

    private fun computePreviewState(trimmedFull: String): PreviewState {
        if (trimmedFull.isEmpty()) {
            return PreviewState(previewText = "", hasMoreBeyondPreview = false)
        }
        // Falls back to screen width minus 64dp, at least 100px, when the text column has no width
        // yet; e.g. 1080px at density 2.75 gives 1080 - 176 = 904px.
        val widthPx = resolveContentLayoutWidthPx().let { if (it <= 0) null else it }
            ?: (resources.displayMetrics.widthPixels - (64f * resources.displayMetrics.density).toInt())
                .coerceAtLeast(100)

        // A copy of the TextView paint measures with the same font and size without altering the
        // view's own paint.
        val paint = TextPaint(contentView.paint)
        // Line spacing, padding, break strategy and hyphenation mirror contentView so the counted
        // lines match what it will draw.
        val staticLayout = StaticLayout.Builder.obtain(
            /* source = */ trimmedFull,
            /* start = */ 0,
            /* end = */ trimmedFull.length,
            /* paint = */ paint,
            /* width = */ widthPx
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(contentView.lineSpacingExtra, contentView.lineSpacingMultiplier)
            .setIncludePad(true)
            .setBreakStrategy(contentView.breakStrategy)
            .setHyphenationFrequency(contentView.hyphenationFrequency)
            .build()

        // Text of five lines or fewer needs no preview and no button.
        if (staticLayout.lineCount <= PREVIEW_MAX_LINES) {
            return PreviewState(previewText = trimmedFull, hasMoreBeyondPreview = false)
        }
        // getLineEnd(4) is the offset just past the fifth line; if that line ends at 412, the
        // preview is characters 0 to 411 with trailing whitespace dropped.
        val endOffset = staticLayout.getLineEnd(PREVIEW_MAX_LINES - 1)
        val preview = trimmedFull.substring(startIndex = 0, endIndex = endOffset).trimEnd()
        return PreviewState(previewText = preview, hasMoreBeyondPreview = true)
    }

    private fun configureShowMoreButton(isExpanded: Boolean) {
        showMoreButton.text = if (isExpanded) {
            context.getString(R.string.show_less)
        } else {
            context.getString(R.string.show_more)
        }
        // The accessibility description follows the visible label.
        showMoreButton.contentDescription = showMoreButton.text
        val iconRes = if (isExpanded) R.drawable.red_arrow_up else R.drawable.red_arrow_down
        showMoreButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)
    }

    private fun resetFeedbackThumbsUi() {
        feedbackPositive.setImageResource(R.drawable.ic_thumbs_up_unselected)
        feedbackNegative.setImageResource(R.drawable.ic_thumbs_up_unselected)
    }

    /**
     * Width available for the verdict text (matches [contentView] text column).
     */
    private fun resolveContentLayoutWidthPx(): Int {
        // Prefers the laid-out width, then the measured width, and finally measures this whole
        // card at up to screen width; 0 tells the caller to use its fallback.
        val w = contentView.width - contentView.paddingLeft - contentView.paddingRight
        if (w > 0) return w
        val measured = contentView.measuredWidth - contentView.paddingLeft - contentView.paddingRight
        if (measured > 0) return measured
        // Measuring the card also measures contentView, which refreshes its measuredWidth for the
        // line below.
        measure(
            MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.AT_MOST),
            MeasureSpec.UNSPECIFIED
        )
        return (contentView.measuredWidth - contentView.paddingLeft - contentView.paddingRight)
            .coerceAtLeast(0)
    }

    /**
     * A selection can switch between up and down but is never cleared by tapping again; the
     * listener receives "up" or "down" once per change.
     */
    private fun toggleAiFeedback(isPositive: Boolean) {
        val desired = if (isPositive) FeedbackSelection.POSITIVE else FeedbackSelection.NEGATIVE
        if (desired == selectedFeedback) return
        when (desired) {
            FeedbackSelection.POSITIVE -> {
                selectedFeedback = FeedbackSelection.POSITIVE
                feedbackPositive.setImageResource(R.drawable.ic_thumbs_up_selected)
                feedbackNegative.setImageResource(R.drawable.ic_thumbs_up_unselected)
                aiVerdictCardViewListener?.onFeedbackClicked("up")
            }
            FeedbackSelection.NEGATIVE -> {
                selectedFeedback = FeedbackSelection.NEGATIVE
                feedbackPositive.setImageResource(R.drawable.ic_thumbs_up_unselected)
                feedbackNegative.setImageResource(R.drawable.ic_thumbs_up_selected)
                aiVerdictCardViewListener?.onFeedbackClicked("down")
            }
            FeedbackSelection.NONE -> Unit
        }
    }

    companion object {
        // Number of lines shown before "show more" is offered
        private const val PREVIEW_MAX_LINES = 5
    }
}
