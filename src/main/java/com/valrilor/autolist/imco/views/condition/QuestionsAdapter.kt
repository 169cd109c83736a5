/*
 * Feeds a RecyclerView one row per question and picks the row's view class from its response type.
 * getItemViewType turns the response type into an int, onCreateViewHolder builds the matching view
 * for that int, and onBindViewHolder passes the question to displayQuestion. setQuestions replaces
 * the whole list and redraws every row.
 */
package com.valrilor.autolist.imco.views.condition

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrilor.autolist.imco.domain.ImcoQuestion
import com.valrilor.autolist.imco.domain.ImcoResponseType

class QuestionsAdapter : RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(private val view: ImcoQuestionView) : RecyclerView.ViewHolder(view) {

        fun onBindView(question: ImcoQuestion) {
            view.displayQuestion(question)
        }
    }

    /**
     * Owned by the adapter; setQuestions copies the items in, so later changes to the caller's
     * list do not alter the rows.
     */
    private val imcoQuestions = mutableListOf<ImcoQuestion>()

    companion object {
        private const val SINGLE_RESPONSE_BY_BUTTON = 0
        private const val SINGLE_RESPONSE_BY_DROPDOWN = 2
    }

    override fun getItemCount() = imcoQuestions.size

    /**
     * Only dropdown questions get their own type; MULTI_RESPONSE, text input and button questions
     * all map to SINGLE_RESPONSE_BY_BUTTON and are drawn as button rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (imcoQuestions[position].responseType) {
            ImcoResponseType.SINGLE_RESPONSE_BY_DROPDOWNS -> SINGLE_RESPONSE_BY_DROPDOWN
            else -> SINGLE_RESPONSE_BY_BUTTON
        }
    }

    fun setQuestions(questions: List<ImcoQuestion>) {
        imcoQuestions.clear()
        imcoQuestions.addAll(questions)
        // Triggers a full rebind with no per-item diffing, so every visible row calls
        // displayQuestion again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.onBindView(imcoQuestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = when (viewType) {
            SINGLE_RESPONSE_BY_DROPDOWN -> {
                ImcoDropdownQuestionView(parent.context)
            }
            else -> {
                ImcoButtonQuestionView(parent.context)
            }
        }

        // Full width and content height, so each row's size follows the question it is showing.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return QuestionViewHolder(view)
    }
}
