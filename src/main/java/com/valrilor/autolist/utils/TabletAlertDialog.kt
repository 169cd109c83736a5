package com.valrilor.autolist.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrilor.autolist.R

class TabletAlertDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { w ->
            val layout = w.attributes
            layout.gravity = Gravity.CENTER
            // The dialog is centered and its width is always 65% of the screen width. For example,
            // a 1000px-wide screen gives a 650px-wide dialog.
            layout.width = (ViewUtils.screenWidthPx * 0.65f).toInt()
            w.attributes = layout
        }
    }

    /** Set the height of the dialog.  If [dialogHeight] is `0`, a sensible default is picked. */
    fun setDialogHeight(dialogHeight: Int) {
        val height = when {
            // A height of 0 falls back to 500dp. Any result is capped at 75% of the screen height,
            // so a 2000px screen allows at most 1500px.
            dialogHeight == 0 -> ViewUtils.dipsToPixels(500f)
            else -> ViewUtils.dipsToPixels(dialogHeight.toFloat())
            // max height of dialog not exceeding 75% of available screen height
        }.coerceAtMost((ViewUtils.screenHeightPx * 0.75f).toInt())

        window?.let { w ->
            val layout = w.attributes
            layout.gravity = Gravity.CENTER
            // Width and gravity are set again here, so a height change never drops the onCreate
            // sizing.
            layout.width = (ViewUtils.screenWidthPx * 0.65f).toInt()
            layout.height = height
            w.attributes = layout
        }
    }

    fun setDialogView(view: View) {
        setContentView(view)
        window?.setBackgroundDrawableResource(R.drawable.rounded_16dp_corner_rect_borderless)
        setCancelable(true)

        view.apply {
            val margin = ViewUtils.dipsToPixels(8f)
            setPadding(margin, margin, margin, margin)

            background = GradientDrawable().apply {
                setColor(this@TabletAlertDialog.context.getColor(R.color.white))
                cornerRadius = ViewUtils.dipsToPixels(16f).toFloat()
            }

            /** Wait for the view to be laid out, then use its [View.getHeight] to set the dialog size **/
            post {
                // This runs after layout. If the view still has a height of 0, the 500dp default
                // is used.
                setDialogHeight(Math.round(view.height / resources.displayMetrics.density))
            }
        }
    }

    // region Dialog builder:

    companion object {
        fun create(context: Context) = TabletAlertDialog(context)
    }

    // endregion
}
