/*
 * Shows one ImcoQuestion as a title, an optional subtitle and its options. The options come from a
 * single DropdownOptionsAdapter that is created once and reused, and displayQuestion only swaps
 * the question it holds.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.databinding.ViewImcoDropdownQuestionBinding
import com.valrilor.autolist.imco.domain.ImcoQuestion

/**
 * Shows a question as a list of options, each with its tooltip, of which one can be selected.
 */
class ImcoDropdownQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImcoQuestionView(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding = ViewImcoDropdownQuestionBinding.inflate(LayoutInflater.from(context), this)

    private val optionsAdapter = DropdownOptionsAdapter()

    init {
        binding.dropdownRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.dropdownRecyclerView.adapter = optionsAdapter
    }

    override fun displayQuestion(question: ImcoQuestion) {
        binding.title.text = question.title
        binding.subtitle.text = question.subtitle
        // A null subtitle is GONE, so it takes no space.
        binding.subtitle.visibility = if (question.subtitle != null) View.VISIBLE else View.GONE
        // Assigning the question lets the same adapter serve each question shown.
        optionsAdapter.question = question
    }
}
