/*
 * A RecyclerView adapter over a fixed list of make and model cards. Each card shows an image and
 * two labels taken from resource ids. When a card is tapped, the callback gets the item's make
 * value and model value. The list is only read and never changed.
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
import com.valrilor.autolist.databinding.ViewHolderMakeModelCategoryBinding

class MakeModelCategoryAdapter(
  private val makeModelItemList: List<MakeModelItem>,
  private val onClickListener: (String, String) -> Unit
) : RecyclerView.Adapter<MakeModelCategoryAdapter.MakeModelViewHolder>() {
  /**
   * Labels and image are resource ids, resolved at bind time; makeValue and modelValue are the
   * plain strings passed to the click callback.
   */
  class MakeModelItem(
    @StringRes val makeLabel: Int,
    @StringRes val modelLabel: Int,
    val makeValue: String,
    val modelValue: String,
    @DrawableRes val imageRes: Int
  )

  override fun getItemCount(): Int = makeModelItemList.count()

  override fun onBindViewHolder(holder: MakeModelViewHolder, position: Int) {
    holder.onBind(makeModelItemList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MakeModelViewHolder {
    val binding = ViewHolderMakeModelCategoryBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return MakeModelViewHolder(binding.root)
  }

  inner class MakeModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun onBind(makeModelItem: MakeModelItem) {
      // A new binding is created from itemView on every bind rather than stored in the holder.
      val binding = ViewHolderMakeModelCategoryBinding.bind(itemView)

      binding.bodyImage.setImageDrawable(itemView.context.getDrawable(makeModelItem.imageRes))
      binding.makeLabel.setText(makeModelItem.makeLabel)
      binding.modelLabel.setText(makeModelItem.modelLabel)
      with(itemView) {
        // using outline spot shadow requires P or above
        val elevationDps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          outlineSpotShadowColor = context.getColor(R.color.grey5)
          16.0f
        } else {
          6.0f
        }
        elevation = elevationDps
        // The listener is replaced on every bind, so a recycled view reports the item currently
        // bound to it.
        setOnClickListener {
          onClickListener.invoke(makeModelItem.makeValue, makeModelItem.modelValue)
        }
      }
    }
  }
}
