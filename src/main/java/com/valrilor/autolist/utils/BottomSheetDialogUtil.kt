/*
 * Builds show listeners that expand a BottomSheetDialog, and sets the height of its sheet. Every
 * method finds the sheet through the Material design_bottom_sheet id and leaves it alone when that
 * lookup returns null.
 */
package com.valrilor.autolist.utils

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetDialogUtil {

    private fun createOnShowListener(isDraggable: Boolean, doOnShow: ((dialog: DialogInterface) -> Unit)?): DialogInterface.OnShowListener {
        return DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val view = getBottomSheetViewFrom(bottomSheetDialog)

            // Execute any custom behavior first
            doOnShow?.invoke(dialogInterface)

            // Then apply the standard expansion behavior
            view?.let {
                // Because doOnShow runs first, any state or draggable value it sets on the
                // behavior is overwritten here. With skipCollapsed, a drag down from expanded
                // hides the sheet instead of stopping at collapsed. If the sheet is not found,
                // only doOnShow runs.
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    this.isDraggable = isDraggable
                    if (isDraggable) {
                        skipCollapsed = true
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun expandDialogOnShow(doOnShow: ((dialog: DialogInterface) -> Unit)? = null): DialogInterface.OnShowListener =
        createOnShowListener(true, doOnShow)

    @Suppress("DEPRECATION")
    fun expandDialogOnShowSetNonDraggable(doOnShow: ((dialog: DialogInterface) -> Unit)? = null): DialogInterface.OnShowListener =
        createOnShowListener(false, doOnShow)

    fun getBottomSheetViewFrom(bottomSheetDialog: BottomSheetDialog): FrameLayout? = bottomSheetDialog
        .findViewById(R.id.design_bottom_sheet)

    @SuppressLint("ResourceType")
    @Suppress("DEPRECATION")
    fun setHeightToMatchParent(dialog: BottomSheetDialog): FrameLayout? {
        return getBottomSheetViewFrom(dialog)?.also { bottomSheetView ->
            val params = bottomSheetView.layoutParams
            // Assigning the params back makes the view request a new layout.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetView.layoutParams = params
        }
    }

    /**
     * Any ratio outside 0 to 1, such as 1.5, becomes 1. With a parent 2000 px tall and a ratio of
     * 0.6, the sheet gets 1200 px; a parent not yet laid out, with height 0, gives 0.
     */
    @Suppress("DEPRECATION")
    fun setHeightToRatioOfParent(dialog: BottomSheetDialog, ratio: Float) {
        // Make sure ratio is between 0 and 1
        val safeRatio = if (ratio in 0f..1f) ratio else 1f
        // Check that design_bottom_sheet and parent are actually here
        getBottomSheetViewFrom(dialog)?.let { bottomSheetView ->
            getBottomSheetViewParent(dialog)?.let { bottomSheetParent ->
                bottomSheetView.layoutParams.height = (bottomSheetParent.height * safeRatio).toInt()
                // The params are changed in place rather than reassigned, so the layout has to be
                // requested here.
                bottomSheetView.requestLayout()
            }
        }
    }

    /**
     * Returns null when there is no sheet or its parent is not a ViewGroup.
     */
    @Suppress("DEPRECATION")
    private fun getBottomSheetViewParent(bottomSheetDialog: BottomSheetDialog): ViewGroup? = getBottomSheetViewFrom(bottomSheetDialog)
        ?.parent
        ?.let { it as? ViewGroup }
}
