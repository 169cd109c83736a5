/*
 * Survey slide that collects a maximum budget through a seek bar and a currency text field that
 * mirror each other. Dragging the bar writes a rounded value into the field, and a slide action is
 * recorded when the drag ends. Edits to the field move the bar and record a text-edit action. The
 * submit button hands control to the survey listener, and getSurveyData reports the field's
 * numeric value under the PRICE_MAX key.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.SeekBar
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.WelcomeSurveyMaxPriceLayoutBinding
import com.valrilor.autolist.views.BaseSeekBar
import com.valrilor.autolist.views.CurrencyFieldLayout
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import kotlin.math.roundToInt

class SurveyMaxPriceContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {
    override var slideType: String = "price_view"

    /**
     * Runs the base handler first, then logs the budget page view.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener()
        surveyEventEmitter.logPageViewEvent("onboarding_budget", "onboarding_survey")
    }

    private val maxPriceField: CurrencyFieldLayout

    private var minPrice: Int = 0

    private val seekBar: BaseSeekBar

    private val submitButton: Button

    init {
        val binding = WelcomeSurveyMaxPriceLayoutBinding.inflate(LayoutInflater.from(context), this)
        maxPriceField = binding.maxPriceField
        seekBar = binding.seekBar
        submitButton = binding.slideSubmitButton

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags rewrite the field. Progress set in code, such as by the text
                // listener below, is ignored, so the two controls do not keep updating each other.
                if (fromUser) {
                    // Round to the nearest hundred, never below the minimum price
                    val setValue = (progress.toDouble() / 100).roundToInt() * 100
                    // Example: progress 1249 gives 12.49, which rounds to 12 and so 1200; progress
                    // 1250 gives 12.5, which roundToInt rounds up to 13, so 1300.
                    val finalValue = maxOf(setValue, minPrice)
                    maxPriceField.setText(finalValue.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Do nothing
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Saved once per drag, on release, rather than on every progress step.
                saveUserAction("price_slide", maxPriceField.numericValue)
            }
        })

        maxPriceField.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                seekBar.progress = maxPriceField.numericValue.toInt()
                saveUserAction("price_text_edit", maxPriceField.numericValue)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }
        })

        submitButton.setOnClickListener {
            surveyInteractionListener?.submitSlide()
        }
    }

    /**
     * A value of zero is treated as no budget: the key is still sent, with an empty string as its
     * value.
     */
    override fun getSurveyData(): Map<String, String> =
        if (maxPriceField.numericValue != 0L) {
            hashMapOf(Pair(SearchParams.PRICE_MAX.name, maxPriceField.numericValue.toString()))
        } else {
            hashMapOf(Pair(SearchParams.PRICE_MAX.name, ""))
        }
}
