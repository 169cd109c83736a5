/*
 * Base class for survey slide content views: a ConstraintLayout that gets its client and event
 * emitter injected and tracks whether the slide has been shown, submitted and is submittable. A
 * parent such as SurveySlideParentView sets surveyInteractionListener, which supplies the survey
 * type for logging and controls the submit button. Without that listener no events are logged and
 * button changes do nothing. Subclasses record selections through saveUserAction, and those go out
 * with the submit event. They report form validity through onValidityCheck, which shows or hides
 * the submit button.
 */
package com.valrilor.autolist.views.surveyviews

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.content.ContextCompat

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.WelcomeSurveyTradeInInfoDialogLayoutBinding
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.utils.ViewUtils

import androidx.appcompat.app.AlertDialog
abstract class BaseSurveyContentView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, defStyle), FormValidityChecker.FormValidityListener {

    lateinit var client: Client

    lateinit var surveyEventEmitter: SurveyEventEmitter

    abstract var slideType: String

    /**
     * Runs once, on the first onShow; the default logs a view event, and subclasses may replace
     * it.
     */
    open var onViewEventListener: () -> Unit = { logSlideView() }

    init {
        // Injection runs only outside the layout editor's preview, so in the preview client and
        // surveyEventEmitter stay uninitialized.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    open fun getSurveyData(): Map<String, String> = mapOf()
    var hasShown = false
    private var hasSubmitted = false
    private var submittable: Boolean = false
    private val loggingData = ArrayList<Pair<String, Any>>()

    fun logSlideView() {
        // Nothing is logged when no listener is set or when it returns a null survey type.
        val surveyType = surveyInteractionListener?.getSurveyType()
        surveyType?.let {
            surveyEventEmitter
                .logSurveySlideData(
                    surveyType = surveyType,
                    slideType = slideType,
                    action = "view"
                )
        }
    }

    open fun onShow() {
        if (!hasShown) {
            hasShown = true
            onViewEventListener()
        }
        // Showing a slide again after it was submitted, while it is still submittable, resets
        // hasSubmitted and brings the submit button back.
        if (hasSubmitted && isSubmittable()) {
            hasSubmitted = false
            surveyInteractionListener?.setSubmitButtonVisibility(true)
        }
    }

    open fun onSlideSubmit() {
        if (!hasSubmitted) {
            hasSubmitted = true
        }
        val surveyType = surveyInteractionListener?.getSurveyType()
        surveyType?.let {
            // Every pair gathered by saveUserAction is sent with this event; the list is not
            // cleared here, so a second submit sends the earlier pairs again.
            surveyEventEmitter
                .logSurveySlideData(
                    surveyData = loggingData,
                    surveyType = surveyType,
                    slideType = slideType,
                    action = "submit"
                )
        }
    }

    open fun destroyView() {}

    interface SurveyInteractionListener {
        fun setSubmitButtonVisibility(shouldShow: Boolean)
        fun submitSlide()
        fun finishSurvey()
        fun getSurveyType(): String?
    }

    var surveyInteractionListener: SurveyInteractionListener? = null

    override fun onValidityCheck(isValid: Boolean) {
        surveyInteractionListener?.setSubmitButtonVisibility(isValid)
    }

    fun saveUserAction(action: String, selection: Any?) {
        // Null selections are dropped, so only actual choices reach the submit log.
        selection?.let {
            loggingData.add(Pair(action, it))
        }
    }

    fun setButtonsText(buttonsValues: List<String>, buttonListLayout: ViewGroup) {
        // Children past the value count are hidden: with 3 values and 5 children, the first three
        // get text and the last two become GONE; each child that gets text must be a TextView.
        for (i in 0 until buttonListLayout.childCount) {
            if (i < buttonsValues.size) {
                (buttonListLayout.getChildAt(i) as TextView).text = buttonsValues[i]
            } else
                buttonListLayout.getChildAt(i).visibility = GONE
        }
    }

    open fun isSubmittable(): Boolean {
        return submittable
    }

    open fun setSubmittable(submittable: Boolean) {
        this.submittable = submittable
    }

    companion object {
        fun openAndHandleVOCInfoDialog(context: Context, onOkClick: () -> Unit) {
            val bindings =
                WelcomeSurveyTradeInInfoDialogLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false,
                )
            val vocInfoDialog =
                AlertDialog.Builder(context)
                    .setView(bindings.root)
                    .create()

            vocInfoDialog.show()
            val transparentDrawable =
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent,
                    ),
                )
            // The window background becomes a transparent drawable inset by 32dp on each side, so
            // the inflated layout appears with a margin around it.
            vocInfoDialog.window?.setBackgroundDrawable(
                InsetDrawable(
                    transparentDrawable,
                    ViewUtils.dipsToPixels(32f),
                ),
            )

            // The OK button dismisses the dialog and then calls onOkClick.
            bindings.dialogOkButton.setOnClickListener {
                vocInfoDialog.dismiss()
                onOkClick.invoke()
            }
        }
    }
}
