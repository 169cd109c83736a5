/*
 * Shows a single line of text for one filter param and opens that param's dialog when tapped.
 * setInitialValues picks the text from the query and falls back to a per-param prompt when the
 * query has no value; setText can override the text directly. Clicks go through a debounced action
 * built on the injected dispatcher. onLauncherClicked first reports launcherIndex to
 * selectedIndexListener, then asks filterViewListener to show the dialog.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.FilterLauncherLayoutBinding
import com.valrilor.autolist.utils.Debouncer
import com.valrilor.autolist.utils.FilterTextUtils
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.TrimParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
class SingleSelectionLauncherView
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : FilterView(ctx, attrs, defStyle) {

    private val binding = FilterLauncherLayoutBinding.inflate(LayoutInflater.from(ctx), this)

    /**
     * The launcher may be one of many on the screen,
     * and sometimes we need to know which one of the launchers are triggered.
     */
    var launcherIndex: Int? = null
    // Only called when launcherIndex is also set; if either one is null, no index is reported.
    var selectedIndexListener: SelectedIndexListener? = null

    /**
     * Notified with the launcher's index when the launcher is clicked.
     */
    fun interface SelectedIndexListener {
        fun onIndexSelected(index: Int)
    }

    init {
        resetClickListener()
        // Full width, with height wrapping the text and 16dp start and end margins converted to
        // pixels.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val margin = ViewUtils.dipsToPixels(16f)
            marginStart = margin
            marginEnd = margin
        }
        background = ctx.getDrawable(R.color.white)
    }

    override fun setInitialValues(query: Query) {
        binding.text.text = param?.let { getParamText(context, it, query) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.text.isEnabled = enabled
    }

    /**
     * Set text shown on the launcher; null shows the param's unselected text.
     */
    fun setText(text: String?) {
        binding.text.text = text ?: param?.let { getParamUnselectedText(context, it) }
    }

    // LOCATION text is built from the extracted value itself; other params use their display
    // label. A null value, or a null location text or label, falls back to the unselected prompt,
    // e.g. an empty query for RADIUS yields the select-distance string.
    private fun getParamText(context: Context, param: Param, query: Query): String? {
        if (param == SearchParams.LOCATION) {
            return param.extractValue(query)?.let { FilterTextUtils.getLocationText(it) } ?: getParamUnselectedText(
                context,
                param
            )
        }

        return param.extractValue(query)?.let {
            param.extractDisplayLabel(query)
        } ?: getParamUnselectedText(context, param)
    }

    // TrimParam is matched by type, so every TrimParam instance gets the trim prompt; params
    // outside these five cases return their defaultLabel.
    private fun getParamUnselectedText(context: Context, param: Param): String? {
        when (param) {
            SearchParams.LOCATION -> return context.getString(R.string.select_location)
            SearchParams.RADIUS -> return context.getString(R.string.select_distance)
            SearchParams.GAS_MILEAGE -> return context.getString(R.string.any_mpg)
            is TrimParam -> return context.getString(R.string.select_trim)
            SearchParams.MAKES -> return context.getString(R.string.select_make_model)
        }

        return param.defaultLabel
    }

    private fun onLauncherClicked(view: View) {
        this.param?.let { param ->
            // Report which launcher was clicked before opening the dialog
            val launcherIndex = launcherIndex
            val selectedIndexListener = selectedIndexListener
            if (launcherIndex != null && selectedIndexListener != null) {
                selectedIndexListener.onIndexSelected(launcherIndex)
            }
            filterViewListener?.showParamDialog(param)
        }
    }

    // Each call builds a fresh CoroutineScope on the dispatcher and replaces the previous click
    // listener; the 1750 ms delay is passed to the debouncer.
    fun resetClickListener() {
        // Debounce clicks on the launcher
        val setOn = Debouncer.debounce(
            delayMillis = 1750,
            scope = CoroutineScope(dispatcher),
            debounceAction = this::onLauncherClicked
        )
        setOnClickListener(setOn::invoke)
    }
}
