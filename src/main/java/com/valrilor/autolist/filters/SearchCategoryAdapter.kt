/*
 * Shows a category list supplied by the caller as elevated image cards and passes the tapped
 * category's value string to the callback. Each CategoryItem holds a label string resource, an
 * image drawable resource and the value sent on click. The view holder binds these fields and
 * applies the same API-dependent shadow as the price range cards.
 */
package com.valrilor.autolist.filters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewHolderSearchCategoryBinding

public class SearchCategoryAdapter(
	categoryItemList: List<CategoryItem>,
	onClickListener: (String) -> Unit,
) : RecyclerView.Adapter<SearchCategoryAdapter.SearchCategoryViewHolder>() {
	private val categoryItemList: List<CategoryItem> = categoryItemList
	private val onClickListener: (String) -> Unit = onClickListener

	override fun getItemCount(): Int = categoryItemList.size

	override fun onBindViewHolder(holder: SearchCategoryViewHolder, position: Int) =
		holder.onBind(categoryItemList[position])

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): SearchCategoryViewHolder = SearchCategoryViewHolder(
		ViewHolderSearchCategoryBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false,
		).root,
	)

	/**
	 * The label is a string resource id for display, while value is the string sent to the click
	 * callback.
	 */
	public class CategoryItem(
		@StringRes val label: Int,
		val value: String,
		@DrawableRes val imageRes: Int,
		val smallImage: Boolean = false,
		val showLabel: Boolean = true,
	)

	public inner class SearchCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		fun onBind(categoryItem: CategoryItem) {
			val binding: ViewHolderSearchCategoryBinding =
				ViewHolderSearchCategoryBinding.bind(itemView)
			binding.image.setImageDrawable(itemView.context.getDrawable(categoryItem.imageRes))
			// setPadding takes pixels, so a small image is inset 16 px on every side inside its
			// view.
			if (categoryItem.smallImage) {
				binding.image.setPadding(16, 16, 16, 16)
			}
			binding.label.setText(categoryItem.label)

			// The spot shadow colour needs API 28 (P), so older devices only get the lower
			// elevation of 6.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				itemView.outlineSpotShadowColor = itemView.context.getColor(R.color.grey5)
				itemView.elevation = ELEVATION_HEIGHT_OP_R.toFloat()
			} else {
				itemView.elevation = ELEVATION_HEIGHT.toFloat()
			}

			itemView.setOnClickListener {
				// Sends the item's value rather than its label text, so the callback never depends
				// on the displayed string.
				onClickListener(categoryItem.value)
			}
		}
	}

	private companion object {
		private const val ELEVATION_HEIGHT_OP_R: Int = 16
		private const val ELEVATION_HEIGHT: Int = 6
	}
}
