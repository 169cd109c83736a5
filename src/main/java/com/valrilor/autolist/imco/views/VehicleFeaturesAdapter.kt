/*
 * Shows a list of trim options as checkbox rows and reports each check change to an optional
 * Listener. setFeatureList replaces all rows with unchecked wrappers, and markFeaturesChecked can
 * then tick the rows whose id matches a selection. Each CheckableFeature holds the checked flag
 * that bind reads and the checkbox callback writes, so the state survives view recycling.
 */
package com.valrilor.autolist.imco.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.imco.domain.TrimOption
import com.valrilor.autolist.utils.ViewUtils
import com.google.android.material.checkbox.MaterialCheckBox

class VehicleFeaturesAdapter(private val listener:Listener?): RecyclerView.Adapter<VehicleFeaturesAdapter.VehicleFeatureViewHolder>() {
    private val featureList = mutableListOf<CheckableFeature>()
    class CheckableFeature(val feature:TrimOption, var isChecked:Boolean = false)

    fun interface Listener {
        fun onFeatureChecked(feature: TrimOption, isChecked: Boolean)
    }

    init {
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFeatureList(features:List<TrimOption>) {
        // Clearing first drops any earlier checked flags, so every row starts unchecked until
        // markFeaturesChecked runs.
        featureList.clear()
        featureList.addAll(features.map { CheckableFeature(feature = it) } )
        notifyDataSetChanged()
    }

    fun markFeaturesChecked(selectedFeatures:List<TrimOption>) {
        // This only sets flags to true: rows not named in selectedFeatures keep their state, and a
        // selection with no matching id is skipped.
        selectedFeatures.forEach { selectedFeature ->
            val index = featureList
                .indexOfFirst { it.feature.id == selectedFeature.id }
            // indexOfFirst returns -1 when nothing matches, which is the same value as
            // NO_POSITION.
            if(index != RecyclerView.NO_POSITION) {
                featureList[index].isChecked = true
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = featureList.size

    override fun getItemId(position: Int): Long {
        // The stable id is the hash code of the feature id widened to Long, so it follows the
        // feature rather than its position.
        return featureList[position].feature.id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: VehicleFeatureViewHolder, position: Int) {
        holder.bind(featureList[position])
    }

    private fun createMaterialCheckBox(context: Context): MaterialCheckBox {
        val materialCheckbox = MaterialCheckBox(context)
        materialCheckbox.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The pixel value from ViewUtils.dipsToPixels(16f) pads the top, bottom and left edges and
        // spaces the icon from the text; the right edge gets no padding.
        val padding = ViewUtils.dipsToPixels(16f)
        materialCheckbox.buttonIconDrawable =
            ContextCompat.getDrawable(context, R.drawable.imco_checkbox)
        materialCheckbox.background = ContextCompat.getDrawable(context, R.color.transparent)
        materialCheckbox.setPadding(padding, padding, 0, padding)
        materialCheckbox.compoundDrawablePadding = padding
        materialCheckbox.textSize = 16f
        return materialCheckbox
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleFeatureViewHolder {
        val context = parent.context
        val materialCheckBox = createMaterialCheckBox(context)
        return VehicleFeatureViewHolder(
            materialCheckBox
        ) { feature, isChecked ->
            if(listener != null) {
                listener.onFeatureChecked(feature, isChecked)
            }
        }
    }

    class VehicleFeatureViewHolder(
        private val checkBox: MaterialCheckBox,
        private val checkListener:((TrimOption,Boolean) -> Unit)?
    ) : RecyclerView.ViewHolder(checkBox) {
        fun bind(checkable:CheckableFeature) {
            // A recycled view still holds its previous row's callback, and removing it keeps that
            // row's flag from being changed through this view.
            checkBox.clearOnCheckedStateChangedListeners()
            checkBox.addOnCheckedStateChangedListener { _, state ->
                checkable.isChecked = (state == MaterialCheckBox.STATE_CHECKED)
                checkListener?.invoke(checkable.feature, checkable.isChecked)
            }
            checkBox.text = checkable.feature.name
            // This is assigned after the callback is attached, so a bind that changes the box's
            // state runs the new callback, which rewrites the same flag and reports it to the
            // Listener.
            checkBox.isChecked = checkable.isChecked
        }
    }
}
