/*
 * One numbered step of a multi-step survey: a header with a number icon and a title read from XML
 * attributes, followed by collapsible content. Children added from XML are moved below the header,
 * tagged as content and hidden. collapse and expand switch that content's visibility, the header
 * styling and viewState. Tapping the header of a validated section re-expands it, notifies
 * expandListener and logs an analytics event.
 */
package com.valrilor.autolist.imco.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ViewImcoSectionBinding
import javax.inject.Inject

class ImcoSectionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    // Collapsed shows a grey number, Expanded a black number, and Validated a cleared icon with
    // the plain header style; content is visible only while Expanded.
    sealed class ViewState {
        object Collapsed : ViewState()

        object Expanded : ViewState()

        object Validated : ViewState()
    }

    @Inject lateinit var analytics: Analytics

    private val binding = ViewImcoSectionBinding.inflate(LayoutInflater.from(context), this)

    fun interface ExpandListener {
        fun onSectionExpanded(sectionId: Int)
    }

    var expandListener: ExpandListener? = null

    var sectionId = 0

    // Only collapse and expand change this, so outside code must go through them to keep the
    // header in step.
    var viewState: ViewState = ViewState.Collapsed
        private set

    // findViewWithTag returns the first match, so if several children were retagged, only that
    // first one is shown or hidden.
    private val content: View?
        get() = findViewWithTag("sectionContent")

    init {
        AutoList.getApp().component.inject(this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ImcoSectionView)
        // Index 0: section id, index 1: section title
        sectionId = ta.getInt(0, -1)
        binding.sectionHeaderIcon.setText(sectionId.toString())
        binding.sectionText.setText(ta.getString(1))
        ta.recycle()

        binding.sectionHeaderWrapper.setOnClickListener {
            // Only validated sections react. Once expanded, the state is Expanded, so further taps
            // are ignored until the section is collapsed as validated again.
            if (viewState == ViewState.Validated) {
                expand(false)
                sendEventOnValidatedSectionHeaderTap()
            }
        }
    }

    private fun sendEventOnValidatedSectionHeaderTap() {
        // For example, sectionId 2 maps to imco_step_two; every id other than 1 or 2, including
        // -1, maps to step three.
        val subScreen =
            when (sectionId) {
                1 -> "imco_step_one"
                2 -> "imco_step_two"
                else -> "imco_step_three"
            }
        val imcoEvent = EngagementEvent("imco_core_flow", subScreen, "imco_step_backtap")
        analytics.trackEvent(imcoEvent)
    }

    private fun setHeaderIconValidated() {
        binding.sectionHeaderIcon.setText("")
        // Removing the tint lets the icon's own background show instead of the grey or black tint.
        binding.sectionHeaderIcon.backgroundTintList = null
        binding.sectionText.setTextAppearance(R.style.imco_survey_section_header)
    }

    override fun addView(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
    ) {
        // The binding's own views arrive here too while the layout is inflated into this view,
        // which is why they must carry the sectionView tag to be left alone.
        super.addView(child, index, params)
        // Any child that isn't part of the section's own layout becomes the collapsible content below the header
        if (child?.tag != "sectionView") {
            val lp = child?.layoutParams
            // Existing constraint params are reused; other params are replaced with full-width,
            // wrap-content ones before the view is pinned between the header and the bottom of the
            // parent.
            val newLp =
                if (lp is ConstraintLayout.LayoutParams) {
                    lp
                } else {
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                }
            newLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            newLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            newLp.topToBottom = R.id.sectionHeaderWrapper
            newLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            child?.let {
                it.layoutParams = newLp
                // Retagging is what lets the content getter find this child later; it starts
                // hidden, so every section begins collapsed.
                it.tag = "sectionContent"
                it.visibility = View.GONE
            }
        }
    }

    fun collapse(validated: Boolean) {
        if (validated) {
            // Both branches hide the content; they differ only in the resulting state and the
            // header styling.
            content?.visibility = View.GONE
            viewState = ViewState.Validated
            setHeaderIconValidated()
        } else {
            content?.visibility = View.GONE
            viewState = ViewState.Collapsed
            binding.sectionHeaderIcon.setText(sectionId.toString())
            binding.sectionText.setTextAppearance(R.style.imco_survey_section_header_disabled)
            binding.sectionHeaderIcon.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey2))
        }
    }

    fun expand(validated: Boolean) {
        content?.visibility = View.VISIBLE
        viewState = ViewState.Expanded
        if (!validated) {
            binding.sectionHeaderIcon.setText(sectionId.toString())
            binding.sectionText.setTextAppearance(R.style.imco_survey_section_header)
            binding.sectionHeaderIcon.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
        } else {
            setHeaderIconValidated()
        }
        // Called on every expand, including the one triggered by a header tap, so listeners hear
        // about re-expansions as well.
        expandListener?.onSectionExpanded(sectionId)
    }
}
