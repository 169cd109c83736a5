/*
 * Holds the current predictions and shows each one as a row with primary and secondary text. A tap
 * on a row passes its prediction to the callback given at construction.
 */
package com.valrilor.autolist.utils.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlacesPredictionAdapter(
  private val onPredictionSelected: (AutocompletePrediction) -> Unit,
) : RecyclerView.Adapter<PlacesPredictionAdapter.ViewHolder>() {
  /**
   * Owned by the adapter; update copies the elements in, so later changes to the caller's list do
   * not affect the rows.
   */
  private val predictions = ArrayList<AutocompletePrediction>()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): PlacesPredictionAdapter.ViewHolder {
    val view =
      LayoutInflater
        .from(parent.context)
        .inflate(R.layout.item_place_prediction, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int,
  ) {
    holder.bind(predictions[position])
  }

  override fun getItemCount(): Int = predictions.size

  fun update(newPredictions: List<AutocompletePrediction>) {
    predictions.clear()
    predictions.addAll(newPredictions)
    // The whole list is replaced without diffing, so every row is redrawn on each update.
    notifyDataSetChanged()
  }

  inner class ViewHolder(
    itemView: View,
  ) : RecyclerView.ViewHolder(itemView) {
    private val primaryText: TextView = itemView.findViewById(R.id.primaryText)
    private val secondaryText: TextView = itemView.findViewById(R.id.secondaryText)

    fun bind(prediction: AutocompletePrediction) {
      // Passing null applies no style span, so the text is shown plain.
      primaryText.text = prediction.getPrimaryText(null)
      secondaryText.text = prediction.getSecondaryText(null)
      // The listener is set again on every bind, so a recycled row reports the prediction it
      // currently shows.
      itemView.setOnClickListener { onPredictionSelected(prediction) }
    }
  }
}
