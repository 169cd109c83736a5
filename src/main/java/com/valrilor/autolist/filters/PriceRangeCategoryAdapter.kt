/*
 * Shows a fixed set of price limits as elevated cards and passes the tapped limit, as a string, to
 * the callback given at construction. The adapter inflates one card per row. The view holder
 * formats the integer with CurrencyUtils for display, sets the card's shadow, and sends the raw
 * number on click.
 */
package com.valrilor.autolist.filters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewHolderPriceRangeCategoryBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils

public class PriceRangeCategoryAdapter(onClickListener: (String) -> Unit) :
	RecyclerView.Adapter<PriceRangeCategoryAdapter.PriceRangeCategoryViewHolder>() {
	private val onClickListener: (String) -> Unit = onClickListener
	/**
	 * Copied from the companion array, so the adapter always has five rows, in ascending order.
	 */
	private val priceRangeItemList: List<Int> = listOf(*PRICE_RANGE_ARRAY)

	override fun getItemCount(): Int = priceRangeItemList.size

	override fun onBindViewHolder(holder: PriceRangeCategoryViewHolder, position: Int) =
		holder.onBind(priceRangeItemList[position])

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): PriceRangeCategoryViewHolder = PriceRangeCategoryViewHolder(
		ViewHolderPriceRangeCategoryBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false,
		).root,
	)

	public inner class PriceRangeCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		fun onBind(priceLimit: Int) {
			val binding: ViewHolderPriceRangeCategoryBinding = ViewHolderPriceRangeCategoryBinding.bind(itemView)
			binding.priceRangeValue.text = CurrencyUtils.formatInt(priceLimit)

			// The spot shadow colour can only be set from API 28 (P) on, so those devices also get
			// a grey shadow and a taller elevation of 16 instead of 6.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				itemView.outlineSpotShadowColor = itemView.context.getColor(R.color.grey5)
				itemView.elevation = ELEVATION_HEIGHT_OP_R.toFloat()
			} else {
				itemView.elevation = ELEVATION_HEIGHT.toFloat()
			}

			itemView.setOnClickListener {
				// Sends the unformatted number, for example "20000" for the first row, not the
				// currency text shown on the card.
				onClickListener(priceLimit.toString())
			}
		}
	}

	private companion object {
		private val PRICE_RANGE_ARRAY: Array<Int> = arrayOf(
			20000,
			30000,
			40000,
			50000,
			60000,
		)
		private const val ELEVATION_HEIGHT_OP_R: Int = 16
		private const val ELEVATION_HEIGHT: Int = 6
	}
}
