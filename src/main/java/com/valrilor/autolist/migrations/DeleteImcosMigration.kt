/*
 * Removes the imcoOfferMap entry from the shared preferences that injection supplies. apply writes
 * the change asynchronously.
 */
package com.valrilor.autolist.migrations

import android.content.SharedPreferences

import com.valrilor.autolist.AutoList

import javax.inject.Inject

/**
 * Clears any imcos stored locally.
 */
class DeleteImcosMigration : Migration() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun migrate() {
        AutoList.getApp().component.inject(this)
        val editor = sharedPreferences.edit()
        editor.remove("imcoOfferMap")
        editor.apply()
    }
}
