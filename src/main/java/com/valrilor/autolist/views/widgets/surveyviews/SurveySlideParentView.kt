/*
 * Hosts one survey slide: a shared template with a title and submit button, plus the config's
 * content view anchored above that button. The content view calls back through OnActionListener to
 * relabel the button or trigger a submit, and each submit asks the content view for search params
 * and hands them to the context's onNextSlide. The context must implement OnSlideChangeListener.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.valrilor.autolist.R
import com.valrilor.autolist.views.widgets.FormTitleView
import com.valrilor.autolist.views.widgets.PillButton

import java.util.ArrayList

import kotlin.Pair

/**
 * Suppressed because the extra slideConfig argument means this view can only be built in code, not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class SurveySlideParentView(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val slideConfig: SurveySlideConfig
) : ConstraintLayout(context, attrs, defStyleAttr), BaseSurveyContentView.OnActionListener {

    @BindView(R.id.title_view) lateinit var titleView: FormTitleView
    @BindView(R.id.submit_form) lateinit var submitButton: PillButton
    @BindColor(R.color.green) @JvmField var nextColor: Int = 0
    @BindColor(R.color.blue_grey) @JvmField var notSureColor: Int = 0
    @BindString(R.string.next) lateinit var nextString: String
    @BindString(R.string.not_sure) lateinit var notSureString: String
    @BindView(R.id.root_view) lateinit var rootView: ConstraintLayout
    private var onSlideChangeListener: OnSlideChangeListener? = null

    init {
        init(context)
    }

    fun init(context: Context) {
        // Construction fails unless the context is the listener, so every submit has a receiver.
        if (context is OnSlideChangeListener) {
            onSlideChangeListener = context
        } else {
            throw RuntimeException("$context must implement OnSurveyInteractionListener")
        }

        // Inflation must come before ButterKnife.bind, and binding before setViews, because
        // setViews reads the bound views.
        View.inflate(context, getLayoutResourceId(), this)
        ButterKnife.bind(this)
        setViews()
    }

    private fun setViews(){
        slideConfig.layout.setActionListener(this)

        titleView.setTitle(slideConfig.title)
        titleView.titleSize = 28f
        slideConfig.subtitle?.let {
            titleView.setSubtitle(it)
            titleView.isSubtitleVisible = true
        }
        // The ConstraintSet below can only reference the content view once it has this generated
        // id.
        slideConfig.layout.id = View.generateViewId()
        slideConfig.layout.setSlideType(slideConfig.tag)
        rootView.addView(slideConfig.layout)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        slideConfig.layout.layoutParams = params

        // Cloning after addView captures the content view's constraints, and applyTo then writes
        // the new bottom link back to rootView.
        val layoutParams = ConstraintSet().apply { clone(rootView) }
        // Anchor the slide content above the submit button
        layoutParams.connect(slideConfig.layout.id, ConstraintSet.BOTTOM, submitButton.id, ConstraintSet.TOP, 16)
        layoutParams.applyTo(rootView)

        submitButton.visibility = if (slideConfig.shouldShowSubmitButton) View.VISIBLE else View.GONE
        setSubmitButtonMode(slideConfig.isOptionSelected)
        // The content's selections are read at click time, so submitSlide and a real tap produce
        // the same params.
        submitButton.setOnClickListener {
            val intent = slideConfig.layout.getSearchParamsOnSubmit()
            onSlideChangeListener?.let{
                it.onNextSlide(intent)
            }
        }
    }

    fun destroyView() {
        slideConfig.layout.destroyView()
        // Detaching lets the same content view be added to a new parent later, which Android
        // rejects while it still has a parent.
        rootView.removeView(slideConfig.layout)
    }

    fun getLayoutResourceId(): Int = R.layout.survey_slide_template

    interface OnSlideChangeListener {
        fun onNextSlide(params: ArrayList<Pair<String, String>>)
    }

    override fun setSubmitButtonMode(optionSelected: Boolean) {
        if (optionSelected) {
            submitButton.text = nextString
            submitButton.setBackgroundColor(nextColor)
        } else {
            submitButton.text = notSureString
            submitButton.setBackgroundColor(notSureColor)
        }
    }

    override fun submitSlide() {
        submitButton.performClick()
    }
}
