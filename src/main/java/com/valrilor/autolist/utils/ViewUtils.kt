/*
 * Stateless helpers for hiding and showing the keyboard, showing styled dialogs, reading screen
 * metrics and switching typefaces. Every getter reads the application context's resources afresh,
 * so values follow the current configuration. The screen width and height getters feed the
 * split-screen checks. showAlertDialog must show the dialog before applyCustomFontToDialog,
 * because an AlertDialog's title and message views only exist once it has been shown.
 */
package com.valrilor.autolist.utils

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import androidx.appcompat.app.AlertDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt
import androidx.core.content.res.ResourcesCompat

object ViewUtils {
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showAlertDialog(
        builder: AlertDialog.Builder,
        cancelOnTouchOutside: Boolean
    ) {
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        alertDialog.show()
        applyCustomFontToDialog(alertDialog)
    }

    fun showKeyboard(window: Window, view: View) {
        // The compat controller picks the way to show the keyboard for the API level.
        val imeController = WindowCompat.getInsetsController(window, view)

        imeController.show(WindowInsetsCompat.Type.ime())
    }
    fun dipsToPixels(dips: Float): Int {
        // Rounds to the nearest pixel: at density 2.75, 16 dips gives 44 px, and at density 1.5,
        // 10.3 dips gives 15.45, which rounds to 15.
        return (screenDensity * dips).roundToInt()
    }

    fun isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

    fun isRotatedLandscape() : Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isSrpSplitScreen(): Boolean {
        // getDimension returns pixels, so this compares pixels with pixels; it is true only on
        // tablets whose current width reaches the threshold.
        return screenWidthPx >= resources.getDimension(R.dimen.srp_split_screen_threshold_width) && isTablet()
    }

    fun deviceSupportsSplitSrp(): Boolean {
        val threshold = resources.getDimension(R.dimen.srp_split_screen_threshold_width)
        // Either side may reach the threshold, so the answer does not depend on orientation: a
        // tablet that qualifies in landscape also passes here in portrait.
        return isTablet() && (screenWidthPx >= threshold || screenHeightPx >= threshold)
    }

    private val resources: Resources
        get() = AutoList.getAppContext().resources

    /**
     * The font is loaded again on every read; if lookup fails, the failure is sent to Crashlytics
     * and the result is null.
     */
    private val customFont: Typeface?
        get() {
            val crashlyticsLogger = FirebaseCrashlytics.getInstance()
            return try {
                ResourcesCompat.getFont(AutoList.getApp(), R.font.titillium)
            } catch (e: Resources.NotFoundException) {
                crashlyticsLogger.recordException(e)
                null
            } catch (e: NullPointerException) {
                crashlyticsLogger.recordException(e)
                null
            }
        }

    val screenDensity: Float
        get() = resources.displayMetrics.density

    val screenWidthPx: Int
        get() = resources.displayMetrics.widthPixels

    val screenHeightPx: Int
        get() = resources.displayMetrics.heightPixels

    /** Keeps the view's font family, drops the bold. */
    fun setNormalTypeface(textView: TextView) {
        textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
    }

    fun setBoldTypeface(textView: TextView) {
        // setTypeface with a style takes the bold variant of the current family and synthesizes
        // bold when the family has none.
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    fun applyCustomFontToDialog(dialog: Dialog?) {
        if (dialog != null) {
            // The local copy runs the loading getter once and lets the null check smart-cast.
            val customFont = customFont
            if (customFont != null) {
                // Either view may be missing, for example when a dialog has no title, so each is
                // checked before styling; the title also gets bold.
                val alertTitle = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
                val alertMessage = dialog.findViewById<TextView>(android.R.id.message)
                if (alertTitle != null) {
                    alertTitle.setTypeface(customFont, Typeface.BOLD)
                }
                if (alertMessage != null) {
                    alertMessage.typeface = customFont
                }
            }
        }
    }
}
