/*
 * Lays out the condition step: a vertical list of questions fed through QuestionsAdapter, a submit
 * button and a contact-details block that starts hidden. The caller passes questions to
 * displayQuestions and switches the button on and off as answers change. It also sets the click
 * action and the loading look. setUpViewForSurveySubmit is for when this step must send the survey
 * itself: it reveals the contact block and relabels the button.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewImcoVehicleConditionBinding
import com.valrilor.autolist.imco.domain.ImcoQuestion

/**
 * Condition step of the survey: the condition questions in a list and a submit button, which the
 * survey enables once every question is answered.
 */
class ImcoVehicleConditionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    // Public, so callers can reach the inflated views directly; inflating with this as the parent
    // attaches the layout to the view itself.
    val binding = ViewImcoVehicleConditionBinding.inflate(LayoutInflater.from(context), this)

    private val questionsAdapter = QuestionsAdapter()

    init {
        binding.questionsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.questionsRecyclerView.adapter = questionsAdapter
        // Hidden by default; only setUpViewForSurveySubmit shows it.
        binding.imcoContactReceiveOfferDetails.visibility = View.GONE
    }

    fun displayQuestions(questions: List<ImcoQuestion>) {
        questionsAdapter.setQuestions(questions)
    }

    fun enableSubmitButton() {
        binding.submitButton.isEnabled = true
    }

    fun disableSubmitButton() {
        binding.submitButton.isEnabled = false
    }

    fun setSubmitListener(onSubmit: () -> Unit) {
        binding.submitButton.setOnClickListener { onSubmit() }
    }

    // As in the contact step: the label is reset only when loading ends.
    fun setSubmitButtonLoading(isLoading: Boolean) {
        binding.submitButton.setLoading(isLoading)
        if (!isLoading) {
            binding.submitButton.text = context.getString(R.string.get_my_offer)
        }
    }

    /**
     * With the contact step hidden, this step's button asks for the offer, sent to the contact
     * details already on file.
     */
    fun setUpViewForSurveySubmit() {
        binding.submitButton.text = context.getString(R.string.get_my_offer)
        binding.imcoContactReceiveOfferDetails.visibility = View.VISIBLE
    }
}
