/*
 * Shows a question as a title, an optional subtitle and two or three choice buttons, and nests a
 * sub-question view under the buttons when the chosen option needs clarifying. displayQuestion
 * fills in the text, then configureButtons sorts the options and gives each visible button its
 * option and click listener. A tap styles the chosen button as active and the others as inactive,
 * records the answer on the question, and shows or hides the clarification frame. Options already
 * in the question's answers are activated again on display, so a rebound view shows the earlier
 * choice.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat

import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewImcoButtonQuestionBinding
import com.valrilor.autolist.imco.domain.ConditionResponseOption
import com.valrilor.autolist.imco.domain.ImcoQuestion
import com.valrilor.autolist.imco.domain.ImcoResponseType

import kotlin.jvm.JvmOverloads

class ImcoButtonQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImcoQuestionView(context, attrs, defStyle) {

    private val binding = ViewImcoButtonQuestionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The clarification question that the frame's current child was built for; compared by
     * identity in displayClarification.
     */
    private var shownClarification: ImcoQuestion? = null

    /**
     * Shared by taps and by restoring an earlier answer. The clarification shows only when
     * needSubResponsesIfSelected is true and a clarification question exists; a null flag counts
     * as false and hides the frame.
     */
    private fun activateButton(button: Button, buttonsToDeactivate: Array<out Button>, option: ConditionResponseOption) {

        toggleButtonState(button, *buttonsToDeactivate)
        if (option.needSubResponsesIfSelected == true && option.responseClarification != null) {
            displayClarification(option.responseClarification)
        } else {
            hideClarification()
        }
    }

    private fun configureButtons(question: ImcoQuestion) {
        // Sorting maps options to buttons left to right, e.g. displayOrder values 3 and 1 give the
        // option with 1 to the left button and the one with 3 to the right.
        val responseOptions = question.responseOptions.sortedBy { it.displayOrder }
        when (responseOptions.size) {
            2 -> {
                // Each button is given the other two as the buttons to deactivate, so a tap clears
                // whichever button was active before.
                configureForResponseOption(binding.leftButton, question, responseOptions[0], binding.centerButton, binding.rightButton)
                configureForResponseOption(binding.rightButton, question, responseOptions[1], binding.centerButton, binding.leftButton)
                binding.centerButton.visibility = View.GONE
            }
            3 -> {
                configureForResponseOption(binding.leftButton, question, responseOptions[0], binding.centerButton, binding.rightButton)
                configureForResponseOption(binding.centerButton, question, responseOptions[1], binding.leftButton, binding.rightButton)
                configureForResponseOption(binding.rightButton, question, responseOptions[2], binding.centerButton, binding.leftButton)
            }
            else -> {
                // With 0, 1 or more than 3 options, no button is shown.
                binding.leftButton.visibility = View.GONE
                binding.centerButton.visibility = View.GONE
                binding.rightButton.visibility = View.GONE
            }
        }
    }

    private fun configureForResponseOption(
        button: Button,
        question: ImcoQuestion,
        option: ConditionResponseOption,
        vararg buttonsToDeactivate: Button
    ) {
        button.setText(option.text)
        button.visibility = View.VISIBLE
        // The listener keeps this option and its deactivate list, so every tap repeats the same
        // styling before storing the answer.
        button.setOnClickListener {
            activateButton(button, buttonsToDeactivate, option)
            question.addAnswer(option)
        }
        // Restores the look of an earlier selection without calling addAnswer again.
        if (question.answers.contains(option)) {
            activateButton(button, buttonsToDeactivate, option)
        }
    }

    private fun displayClarification(question: ImcoQuestion) {
        // The clarification view is built once per clarification question. Selections showing the
        // same question keep the existing child and just make the frame visible again.
        if (binding.clarificationFrame.getChildAt(0) == null || shownClarification !== question) {
            binding.clarificationFrame.removeAllViews()
            shownClarification = question
            // Any other response type, button questions included, nests another
            // ImcoButtonQuestionView, so clarifications can contain their own clarifications.
            val clarificationQuestionView = when (question.responseType) {
                ImcoResponseType.MULTI_RESPONSE -> ImcoMultiQuestionView(context)
                ImcoResponseType.SINGLE_RESPONSE_BY_TEXT_INPUT -> ImcoTextQuestionView(context)
                else -> ImcoButtonQuestionView(context)
            }

            clarificationQuestionView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.clarificationFrame.addView(clarificationQuestionView)
            clarificationQuestionView.displayQuestion(question)
        }
        // Runs on both paths, so a frame hidden earlier reappears with its kept child.
        binding.clarificationFrame.visibility = View.VISIBLE
    }

    private fun hideClarification() {
        // GONE keeps the child view and shownClarification, so choosing the same option again
        // reuses the view.
        binding.clarificationFrame.visibility = View.GONE
    }

    /**
     * Active buttons are marked activated with white text; every other button listed is cleared
     * and given black text.
     */
    private fun toggleButtonState(activeButton: Button, vararg inactiveButtons: Button) {
        inactiveButtons.forEach {
            it.isActivated = false
            it.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        activeButton.isActivated = true
        activeButton.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun displayQuestion(question: ImcoQuestion) {
        binding.title.text = question.title

        if (question.subtitle != null) {
            binding.subtitle.text = question.subtitle
        } else {
            binding.subtitle.visibility = View.GONE
        }

        configureButtons(question)
    }

}
