package com.valrilor.autolist.migrations

import android.content.SharedPreferences

import com.valrilor.autolist.AutoList

import javax.inject.Inject

import unnamed.i50
import unnamed.qq5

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
        val jobScheduler = qq5.B(context)
        val job = i50(jobScheduler, "ppvoc_tag", 1)
        jobScheduler.h.n(job)

        // Delete Old shared prefs
        val editor = sharedPreferences.edit()
        // Both removals are batched in one editor and written asynchronously by apply; removing
        // absent keys is harmless.
        editor.remove("potentialPurchases")
        editor.remove("PPVOC_TIME_UNIT")
        editor.apply()
    }
}
