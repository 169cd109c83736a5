/*
 * Builds a clickable tile whose label and image come from XML attributes. Each click flips the
 * selection flag, restyles the tile and then tells the listener. setupTile attaches the listener
 * and applies an initial state without notifying it. Clicks made before setupTile still toggle and
 * restyle the tile, but nobody is told.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.SelectableTileViewBinding

class SelectableTileView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    private var isTileSelected = false
    private var selectionListener: SelectionListener? = null

    init {
        val binding = SelectableTileViewBinding.inflate(LayoutInflater.from(context), this)
        // The typed array is read here and recycled at the end of init, after all attributes are
        // taken.
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.SelectableTileView)
        with(binding) {
            label.text = attrsArray.getString(R.styleable.SelectableTileView_label)
            tileImage.setImageResource(
                attrsArray.getResourceId(
                    R.styleable.SelectableTileView_imageRes,
                    0
                )
            )
        }
        setOnClickListener { onClick(it) }
        attrsArray.recycle()
    }

    private fun onClick(view: View) {
        isTileSelected = !isTileSelected
        updateTileSelectionUI(isTileSelected)
        selectionListener?.onTileSelectionUpdated(isTileSelected)
    }

    private fun updateTileSelectionUI(isSelected: Boolean) {
        // Rebinds to the already inflated children through bind(this), since init keeps no binding
        // field.
        with(SelectableTileViewBinding.bind(this)) {
            if (isSelected) {
                background.backgroundTintList =
                    ColorStateList.valueOf(root.context.getColor(R.color.black))
                tileImage.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.white))
                label.setTextColor(root.context.getColor(R.color.white))
            } else {
                // Clearing the tint lets the background drawable show its own colours when
                // unselected.
                background.backgroundTintList = null
                tileImage.imageTintList = ColorStateList.valueOf(context.getColor(R.color.grey2))
                label.setTextColor(root.context.getColor(R.color.black))
            }
        }
    }

    fun setupTile(selectionListener: SelectionListener, isTileSelected: Boolean) {
        this.selectionListener = selectionListener
        // Only stores and applies the state; the listener is not called here.
        this.isTileSelected = isTileSelected
        updateTileSelectionUI(isTileSelected)
    }

    fun interface SelectionListener {
        fun onTileSelectionUpdated(isTileSelected: Boolean)
    }
}
