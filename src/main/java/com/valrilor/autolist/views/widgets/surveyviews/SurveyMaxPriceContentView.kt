/*
 * Runs the maximum price slide, where a seek bar and a numeric field edit one price held in
 * currentPrice. Dragging the bar rounds and clamps its value before passing it to setPrice, and
 * leaving the field parses the typed digits and does the same. setPrice then writes the value back
 * to both controls so they stay in step. At rest the field shows a formatted dollar amount, and
 * while focused it shows plain digits.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.EventsLogger
import com.valrilor.autolist.views.widgets.BaseSeekBar
import com.valrilor.autolist.views.widgets.FormEditView
import com.crashlytics.android.Crashlytics

import java.text.DecimalFormat
import java.text.ParseException

class SurveyMaxPriceContentView(context: Context) : BaseSurveyContentView(context) {

    @BindView(R.id.min_price_text_view)
    lateinit var minPriceTextView: TextView

    @BindView(R.id.max_price_text_view)
    lateinit var maxPriceTextView: TextView

    @BindView(R.id.max_price_survey_slide_seek_bar)
    lateinit var seekBar: BaseSeekBar

    @BindView(R.id.max_price_survey_slide_edit_view)
    lateinit var priceEditView: FormEditView

    /**
     * Last accepted price in whole dollars; it is also the fallback when typed text can't be
     * parsed.
     */
    private var currentPrice: Long = 25000
    private val decimalFormat = DecimalFormat("$#,###")

    init {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.survey_max_price_layout, this)
        ButterKnife.a(this)

        getAnalytics().trackEvent("survey", "price_view", null, null)

        priceEditView.inputType = InputType.TYPE_CLASS_NUMBER
        minPriceTextView.text = context.getString(R.string.survey_price_seek_bar_minimum_label, 5000)
        maxPriceTextView.text = context.getString(R.string.survey_price_seek_bar_maximum_label, 75)

        // Progress equals the price in dollars, so the bar tops out at 75000.
        seekBar.max = 75000

        // override to the seek bar option
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress that setPrice sets in code arrives with fromUser false, so skipping it
                // keeps setPrice from feeding back into this handler.
                if (fromUser) {
                    // Rounds to the nearest hundred with a floor of 5000: progress 12349 gives
                    // 12300, and progress 3000 gives 5000.
                    val newPrice = maxOf(Math.round(progress / 100.0).toInt() * 100, 5000)
                    setPrice(newPrice)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                logUserAction("price_slide", currentPrice)
            }
        })

        priceEditView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (priceEditView.text.isNullOrBlank()) {
                return@OnFocusChangeListener
            }
            try {
                if (hasFocus) {
                    // On gaining focus the formatted text, such as "$25,000", is parsed back to
                    // 25000 and shown as bare digits for editing.
                    currentPrice = decimalFormat.parse(priceEditView.text).toLong()
                    priceEditView.setText(currentPrice.toString())
                } else {
                    setPrice(priceEditView.text?.toInt() ?: 0)
                    logUserAction("price_numpad", currentPrice)
                }
            } catch (e: Exception) {
                // Only parse failures are logged and undone by restoring the last good price; any
                // other exception is rethrown.
                if (e is NumberFormatException || e is ParseException) {
                    Crashlytics.logException(e)
                    setPrice(currentPrice.toInt())
                } else {
                    throw e
                }
            }
            hideKeyboard()
        }
    }

    fun setPrice(price: Int) {
        // Uses the "$#,###" pattern, so 25000 shows as "$25,000".
        priceEditView.setText(decimalFormat.format(price.toLong()))
        seekBar.progress = price
        currentPrice = price.toLong()
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>> {
        EventsLogger.logSurveySlideData(loggingData, "welcome", getSlideType())
        return arrayListOf()
    }
}
