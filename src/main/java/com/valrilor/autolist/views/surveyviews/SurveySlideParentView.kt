/*
 * Hosts one survey slide. It inflates a template with a title, a subtitle, a content container and
 * a submit button, fills them from a SurveySlideConfig and places the config's content view
 * inside. It registers itself as that view's SurveyInteractionListener, so the content view's
 * requests to show or hide the submit button and to submit are handled here. A submit reads the
 * content view's data, lets the view log the submit, then passes the data to
 * onSlideChangeListener. The survey type and the skip target come from the hosting
 * SurveyCoordinatorActivity when the context is one.
 */
package com.valrilor.autolist.views.surveyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.SurveySlideTemplateBinding
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity
import com.valrilor.autolist.utils.ViewUtils

class SurveySlideParentView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    private val slideConfig: SurveySlideConfig,
) : BaseSurveyContentView.SurveyInteractionListener, ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr,
) {

    private val titleView: TextView
    private val subtitleView: TextView
    private val contentContainer: LinearLayout
    private val submitButton: Button
    private val surveySkipTextView: TextView
    private val locationSlideBanner: View

    init {
        val binding = SurveySlideTemplateBinding.inflate(LayoutInflater.from(context), this)
        titleView = binding.surveySlideTitle
        subtitleView = binding.surveySlideSubtitle
        contentContainer = binding.surveySlideContentContainer
        submitButton = binding.submitButton
        surveySkipTextView = binding.skipSurveyTextView
        locationSlideBanner = binding.locationSlideBanner.root
        setViews()
    }

    var onSlideChangeListener: OnSlideChangeListener? = null

    interface OnSlideChangeListener {
        fun onNextSlide(surveyData: Map<String, String>)
        fun onFinishSurvey()
    }

    private fun setViews() {
        // Set first so the content view can reach this parent for the survey type and the submit
        // button's visibility.
        slideConfig.layout.surveyInteractionListener = this
        if (slideConfig.title != null) {
            titleView.setText(slideConfig.title)
            titleView.visibility = VISIBLE
        }
        if (slideConfig.subtitle != null) {
            subtitleView.setText(slideConfig.subtitle)
            subtitleView.visibility = VISIBLE
        }
        // Show the location slide banner for the Location slide only.
        if (titleView.text == context.getString(R.string.welcome_survey_location_title)) {
            locationSlideBanner.visibility = VISIBLE
            val titleLayoutParams = titleView.layoutParams as LinearLayout.LayoutParams
            titleLayoutParams.setMargins(
                ViewUtils.dipsToPixels(32f),
                ViewUtils.dipsToPixels(32f),
                ViewUtils.dipsToPixels(32f),
                0,
            )
            titleView.layoutParams = titleLayoutParams
        }
        contentContainer.addView(slideConfig.layout)
        // Full width and wrap height, with weight 1 so it takes the container's remaining space
        // along its orientation.
        slideConfig.layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f,
        )
        // When allowNoSelection is true the button reads not_sure, and when it is false it reads
        // next.
        setSubmitButtonText(!slideConfig.allowNoSelection)
        setSubmitButtonVisibility(slideConfig.shouldShowSubmitButton)
        submitButton.setOnClickListener {
            onSubmit()
        }
        surveySkipTextView.setOnClickListener {
            onSurveySkip()
        }
    }

    private fun onSubmit() {
        val context = context
        val activity =
            if (context is SurveyCoordinatorActivity) context else null
        // The skip target, null when not configured, reaches the activity before submitSlide
        // notifies the listener of the next slide.
        activity?.setShouldSkipToSlide(slideConfig.onSubmitSkipTo)
        submitSlide()
    }

    fun destroyView() {
        slideConfig.layout.destroyView()
        // A view that still has a parent cannot be added to another one, so detaching allows the
        // content view to be reused.
        contentContainer.removeView(slideConfig.layout)
    }

    private fun onSurveySkip() {
    }

    override fun setSubmitButtonVisibility(shouldShow: Boolean) {
        submitButton.visibility = if (shouldShow) VISIBLE else GONE
    }

    override fun submitSlide() {
        // The data is read first, then onSlideSubmit logs the submit, and only then does the
        // listener move on.
        val surveyData = slideConfig.layout.getSurveyData()
        slideConfig.layout.onSlideSubmit()
        onSlideChangeListener?.onNextSlide(surveyData = surveyData)
    }

    override fun finishSurvey() {
        onSlideChangeListener?.onFinishSurvey()
    }

    override fun getSurveyType(): String? {
        val context = context
        // Null when the context is not a SurveyCoordinatorActivity, which makes the content view
        // skip its logging.
        return (if (context is SurveyCoordinatorActivity) context else null)?.surveyType
    }

    fun onShow() {
        slideConfig.layout.onShow()
    }

    fun setSubmitButtonText(shouldForceOptIn: Boolean) {
        val submitButtonText =
            context.getString(
                    if (shouldForceOptIn) R.string.next else R.string.not_sure,
                )

        submitButton.text = submitButtonText
    }
}
