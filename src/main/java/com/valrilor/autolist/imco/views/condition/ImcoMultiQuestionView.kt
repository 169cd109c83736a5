/*
 * Shows one ImcoQuestion as a title, an optional subtitle and a checkbox per option, ordered by
 * displayOrder. Each displayQuestion builds a new OptionsAdapter around the question. Every bind
 * takes the checked state from question.answers, and every user tap calls question.addAnswer, so
 * the question object keeps the selection.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.databinding.ViewImcoMultiQuestionBinding
import com.valrilor.autolist.imco.domain.ImcoQuestion

/**
 * Shows a question as a list of check boxes; each tap adds or removes that answer.
 */
class ImcoMultiQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImcoQuestionView(context, attrs, defStyle) {

    private val binding = ViewImcoMultiQuestionBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun displayQuestion(question: ImcoQuestion) {
        binding.title.text = question.title
        binding.subtitle.text = question.subtitle
        binding.subtitle.visibility = if (question.subtitle != null) View.VISIBLE else View.GONE
        // A fresh adapter per question, so rows never mix options from two questions.
        binding.optionsRecyclerView.adapter = OptionsAdapter(question)
    }

    private class OptionsAdapter(private val question: ImcoQuestion) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A sorted copy; adapter positions index this list, not responseOptions.
         */
        private val options = question.responseOptions.sortedBy { it.displayOrder }

        override fun getItemCount() = options.size

        /**
         * Each row is a bare CheckBox with no layout of its own.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val option = options[position]
            (holder.itemView as CheckBox).apply {
                // A recycled box still holds the previous row's listener; setting isChecked first
                // would fire it and toggle that other option.
                setOnCheckedChangeListener(null)
                text = option.text
                // The checked state is recomputed from the answers on every bind, so scrolled rows
                // show the current selection.
                isChecked = question.answers.contains(option)
                // addAnswer toggles the answer for a multi-response question.
                setOnCheckedChangeListener { _, _ -> question.addAnswer(option) }
            }
        }
    }
}
