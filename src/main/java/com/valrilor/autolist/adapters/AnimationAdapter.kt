/*
 * Feeds a RecyclerView a seemingly endless strip of drawables, cycling through the given resource
 * IDs by position modulo the list size.
 */
package com.valrilor.autolist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrilor.autolist.databinding.AnimationLayoutBinding

class AnimationAdapter(private val imageList: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(drawableResId: Int) {
            AnimationLayoutBinding.bind(itemView).carView.setBackgroundResource(drawableResId)
        }
    }

    /**
     * Int.MAX_VALUE makes the strip appear endless without holding that many items.
     */
    override fun getItemCount() = Int.MAX_VALUE
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With three images, position 7 maps to index 1; an empty list throws ArithmeticException
        // from the modulo, so the list must not be empty.
        val imageListIndex = position % imageList.size
        (holder as ViewHolder).bindData(imageList[imageListIndex])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val animationLayoutBinding = AnimationLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(animationLayoutBinding.root)
    }
}
