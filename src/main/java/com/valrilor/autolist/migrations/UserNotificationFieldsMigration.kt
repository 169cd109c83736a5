/*
 * Sets each notification field that is still null on the user to true, leaving explicit choices
 * alone. For example, acceptsPriceEmails false stays false, while null becomes true.
 */
package com.valrilor.autolist.migrations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.utils.UserManager

import javax.inject.Inject

/**
 * Ensures all users have a value for all notification fields (e.g. 'acceptsPriceEmails').
 *
 * Missing values are set to true.
 */
class UserNotificationFieldsMigration : Migration() {
    @Inject
    internal lateinit var userManager: UserManager

    override fun migrate() {
        // Injection must come first, because reading the lateinit userManager before it is set
        // throws.
        AutoList.getApp().component.inject(this)

        // The lambda mutates the user it receives and returns that same object.
        userManager.editUser { user ->
            if (user.acceptsSearchEmails == null) {
                user.acceptsSearchEmails = true
            }

            if (user.acceptsPriceEmails == null) {
                user.acceptsPriceEmails = true
            }

            if (user.acceptsMarketingEmails == null) {
                user.acceptsMarketingEmails = true
            }

            if (user.acceptsPriceAlerts == null) {
                user.acceptsPriceAlerts = true
            }

            if (user.acceptsSearchAlerts == null) {
                user.acceptsSearchAlerts = true
            }

            if (user.acceptsMygaragePriceHistoryAlerts == null) {
                user.acceptsMygaragePriceHistoryAlerts = true
            }

            user
        }
    }
}
