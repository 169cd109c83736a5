/*
 * A full-screen connection-error view that inflates its layout into itself, wires its click
 * handler, and gets analytics and engagement helpers injected from the app component. Each time it
 * is made visible, it logs an event that names the class of its hosting context. Tapping the
 * bottom link opens a feedback intent, or shows a red snackbar when no intent is available.
 * setCompactView hides the large icon.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.SnackbarUtils
import com.valrilor.autolist.utils.UserEngagementManager
import javax.inject.Inject

class ConnectionErrorView(ctx: Context, attrs: AttributeSet) : RelativeLayout(ctx, attrs) {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userEngagementManager: UserEngagementManager

    init {
        init(ctx)
    }

    fun init(context: Context) {
        View.inflate(context, getLayoutResourceId(), this)
        ButterKnife.bind(this)

        // Injection runs only outside the layout editor's preview mode, so the injected fields
        // stay uninitialized in the preview.
        if (!isInEditMode) {
            val app = AutoList.getApp()
            app.getComponent().inject(this)
        }
    }

    /**
     * Tracking lives here, so every call with VISIBLE logs a new event, even when the view is
     * already visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            analytics.trackErrorConnectionLayoutView(context.javaClass.simpleName)
        }
    }

    @OnClick(R.id.text_view_connection_error_bottom_link)
    internal fun onBottomLinkClick() {
        val intent = userEngagementManager.getWebFeedbackIntent()
        if (intent != null && context != null) {
            context.startActivity(intent)
        } else {
            SnackbarUtils().renderRedSnackbar(this, R.string.error_no_email_app, 0)
        }
    }

    /** The compact form (a list row, such as the SRP's load-more footer) leaves out the large error icon. */
    fun setCompactView() {
        // The safe call makes this a no-op if the inflated layout has no errorIcon.
        findViewById<View>(R.id.errorIcon)?.visibility = View.GONE
    }

    private fun getLayoutResourceId(): Int {
        return R.layout.connection_error_layout_fullscreen
    }
}
