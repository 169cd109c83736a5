/*
 * Shows a saved search as a smart-alert card with an enable/disable switch, built on
 * SavedSearchView. The card counts as enabled only when a savedSearch exists and the user's
 * smart-alert setting is on. The switch flips that setting, syncs the user and redraws the card.
 * When disabled, the card greys its text, shows a zero count, drops the wrapper background and
 * ignores requests to view the search. init must inject, inflate and bind before the wrapper's
 * background is captured.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import javax.inject.Inject

class SmartAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SavedSearchView(context, attrs, defStyleAttr) {
    @BindView(R.id.smart_alert_switch)
    lateinit var smartAlertSwitch: TextView

    @BindView(R.id.saved_search_wrapper)
    lateinit var savedSearchWrapper: View

    @BindColor(R.color.smart_alert_title_disabled)
    @JvmField
    internal var disabledColor: Int = 0

    @BindColor(R.color.smart_alert_title_enabled)
    @JvmField
    internal var titleColor: Int = 0

    @BindColor(R.color.smart_alert_summary)
    @JvmField
    internal var summaryColor: Int = 0

    @Inject
    lateinit var storage: LocalStorage

    @Inject
    lateinit var userManager: UserManager

    // The wrapper's original background, restored when smart alerts are enabled.
    var defaultWrapperBackground: Drawable? = null

    /**
     * A user with smart alerts switched on but no savedSearch is still treated as disabled.
     */
    val isSmartAlertsEnabled: Boolean
        get() = savedSearch != null && userManager.isSmartAlertsEnabled

    override fun init(context: Context) {
        // In edit mode storage and userManager stay uninitialized, which is why the click handler
        // and updateViews return early there.
        if (!isInEditMode) {
            val app = AutoList.getApp()
            val component = app.component as DaggerAutoListComponent
            component.inject(this)
        }

        View.inflate(context, R.layout.smart_alert, this)
        ButterKnife.bind(this, this)

        // The background is captured before updateViews can set it to null, so it can be restored
        // later.
        defaultWrapperBackground = savedSearchWrapper.background
    }

    @OnClick(R.id.smart_alert_switch)
    fun onSmartAlertSwitchClick() {
        if (isInEditMode) return

        // This toggle reads only the user setting and ignores whether a savedSearch exists.
        if (userManager.isSmartAlertsEnabled) {
            userManager.disableSmartAlerts()
        } else {
            userManager.enableSmartAlerts()
            // Only enabling records the explicit flag; disabling leaves it untouched.
            storage.setExplicitlyEnabledSmartAlerts()
        }
        userManager.syncUser()

        updateViews()
    }

    override fun updateCount() {
        super.updateCount()

        // When alerts are off, this replaces whatever count color the parent applied with
        // disabledColor.
        if (countView != null && !isSmartAlertsEnabled) {
            countView!!.setTextColor(disabledColor)
        }
    }

    override fun updateViewOnBind() {
        // updateViews runs first, so the coloring from updateCount is applied last.
        updateViews()
        updateCount()
    }

    fun updateViews() {
        if (isInEditMode) return

        if (isSmartAlertsEnabled) {
            smartAlertSwitch.setText(R.string.disable)
            titleView.setText(R.string.smart_alert_title_enabled)
            countView!!.text = savedSearch?.countString
            titleView.setTextColor(titleColor)
            val count = savedSearch?.countString
            // A count of "0" takes countZeroColor, while null or any other string, for example
            // "12", takes countPositiveColor.
            if (count == null || count != "0") {
                countView!!.setTextColor(countPositiveColor)
            } else {
                countView!!.setTextColor(countZeroColor)
            }
            summaryView.setTextColor(summaryColor)
            savedSearchWrapper.background = defaultWrapperBackground
        } else {
            smartAlertSwitch.setText(R.string.enable)
            titleView.setText(R.string.smart_alert_title_disabled)
            // The disabled card shows zero whatever the real count is.
            countView!!.setText(R.string.zero)
            titleView.setTextColor(disabledColor)
            countView!!.setTextColor(disabledColor)
            summaryView.setTextColor(disabledColor)
            savedSearchWrapper.background = null
        }
    }

    override fun viewSavedSearch() {
        // Only allow viewing the saved search if smart alerts are enabled
        if (isSmartAlertsEnabled) {
            // When smart alerts are disabled, a request to view the search does nothing.
            super.viewSavedSearch()
        }
    }
}
