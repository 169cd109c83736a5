package com.valrilor.autolist.migrations

import android.content.SharedPreferences

import com.valrilor.autolist.AutoList

import androidx.work.WorkManager

import javax.inject.Inject

/**
 * Cleans up after the PPVOC functionality by:
 *
 * - Cleaning up potential jobs
 * - Clearing now stale sharedPreferences
 */
class ClearPostPurchaseJobsMigration : Migration() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun migrate() {
        val context = AutoList.getApp()
        // Injection must precede the sharedPreferences use below.
        context.component.inject(this)

        // Delete Potential Jobs
        val jobScheduler = WorkManager.getInstance(context)
        jobScheduler.cancelAllWorkByTag("ppvoc_tag")

        // Delete Old shared prefs
        val editor = sharedPreferences.edit()
        // Both removals are batched in one editor and written asynchronously by apply; removing
        // absent keys is harmless.
        editor.remove("potentialPurchases")
        editor.remove("PPVOC_TIME_UNIT")
        editor.apply()
    }
}
