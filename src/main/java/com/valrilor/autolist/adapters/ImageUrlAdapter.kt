/*
 * Base for adapters that show images by URL: setImages refills the backing list in place and
 * redraws, and imageUrls reads that same list.
 */
package com.valrilor.autolist.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ImageUrlAdapter<T : ImageUrlAdapter.BaseImageViewHolder>(
    private val mutableImageUrls: MutableList<String> = mutableListOf()
) : RecyclerView.Adapter<T>() {

    abstract class BaseImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns the backing list itself, so callers see later setImages changes.
     */
    val imageUrls: List<String>
        get() {
            return mutableImageUrls
        }

    fun setImages(newImageUrls: List<String>) {
        mutableImageUrls.apply {
            clear()
            addAll(newImageUrls)
        }
        notifyDataSetChanged()
    }
}
