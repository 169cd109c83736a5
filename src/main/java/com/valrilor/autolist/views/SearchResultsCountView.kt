/*
 * Shows either a progress bar or a styled result count, where a count of -1 means loading. Any
 * other count becomes a spannable. It holds the bold locale-formatted number in the red colour,
 * then the text before the first "%s" of the results string resource. That text is red when there
 * are fewer than six results and black otherwise.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.toSpannable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.SearchResultsCountViewBinding
import java.text.NumberFormat
import java.util.Locale

class SearchResultsCountView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    val binding = SearchResultsCountViewBinding.inflate(LayoutInflater.from(context), this)

    private fun formatResultsCount(numberOfResults: Int): Spannable {
        val formatString = context.getString(R.string.guided_search_results_count)
        // Keeps only the text before the first "%s", or the whole string if there is none; it is
        // appended after the number.
        val suffix = formatString.split("%s").first()
        val formattedCount =
            NumberFormat.getInstance(Locale.getDefault()).format(numberOfResults)
        val countColorHex = context.getColor(R.color.ALRED1)
        // Below six results the trailing text shares the red of the number, e.g. 5 is all red
        // while 6 has black text.
        val textColor = if (numberOfResults < 6) {
            countColorHex
        } else {
            context.getColor(R.color.black)
        }
        return SpannableStringBuilder().apply {
            val numberAndSuffixSpannable = ForegroundColorSpan(countColorHex)
            // The start is read before each append so that the spans cover exactly the text just
            // added.
            var formattedSuffixStart = length

            append(formattedCount)
            setSpan(
                StyleSpan(Typeface.BOLD),
                formattedSuffixStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                numberAndSuffixSpannable,
                formattedSuffixStart,
                length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val textSpannable = ForegroundColorSpan(textColor)
            formattedSuffixStart = length

            append(suffix)
            setSpan(
                textSpannable,
                formattedSuffixStart,
                length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.toSpannable()
    }

    private fun showLoadingState() {
        binding.apply {
            smallProgressBar.isVisible = true
            // Invisible rather than gone, so the count keeps its layout space while the progress
            // bar shows.
            searchCount.isInvisible = true
        }
    }

    fun updateSearchResultCountViewState(count: Int) {
        // -1 is the loading sentinel; any other value, including 0, is shown as a count.
        if (count == -1) {
            showLoadingState()
            return
        }

        binding.apply {
            searchCount.apply {
                isVisible = true
                text = formatResultsCount(count)
            }
            smallProgressBar.isVisible = false
        }
    }
}
