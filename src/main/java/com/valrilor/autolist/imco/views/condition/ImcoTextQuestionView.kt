/*
 * Shows one free-text question and writes what the user types straight into that question's model.
 * displayQuestion fills the title and the optional subtitle, then picks an option and prefills the
 * box from it. It then installs a watcher. The first edit adds the option to the question's
 * answers, and every edit stores the text on that option.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.valrilor.autolist.databinding.ViewImcoTextQuestionBinding
import com.valrilor.autolist.imco.domain.ImcoQuestion

/**
 * Shows a question answered by free text: the text goes into the question's free-text option,
 * which becomes the answer.
 */
class ImcoTextQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImcoQuestionView(context, attrs, defStyle) {

    private val binding = ViewImcoTextQuestionBinding.inflate(LayoutInflater.from(context), this)

    private var textWatcher: TextWatcher? = null

    override fun displayQuestion(question: ImcoQuestion) {
        // The old watcher is removed before setText below runs. Otherwise the prefill would add an
        // answer to the previously shown question, and a reused view would update two questions.
        textWatcher?.let { binding.freeTextBox.removeTextChangedListener(it) }
        textWatcher = null
        binding.title.text = question.title
        binding.subtitle.text = question.subtitle
        binding.subtitle.visibility = if (question.subtitle != null) View.VISIBLE else View.GONE
        // Prefers the option flagged for free text and falls back to the first option. With no
        // options at all, the box keeps its previous text and no watcher is installed.
        val option = question.responseOptions.firstOrNull { it.allowFreeText == true }
            ?: question.responseOptions.firstOrNull() ?: return
        binding.freeTextBox.setText(option.freeTextResponse)
        textWatcher = binding.freeTextBox.doAfterTextChanged { text ->
            if (!question.answers.contains(option)) {
                question.addAnswer(option)
            }
            option.freeTextResponse = text?.toString()
        }
    }
}
