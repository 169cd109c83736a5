/*
 * Reads the saved user JSON from shared preferences and stores a US privacy string chosen from
 * that user's CCPA opt-out flag.
 */
package com.valrilor.autolist.migrations

import android.content.SharedPreferences

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.models.User
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import javax.inject.Inject

/**
 * Stores the CCPA opt-out of the saved user as the IAB US privacy string.
 */
class CcpaPreferenceMigration : Migration() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun migrate() {
        AutoList.getApp().component.inject(this)
        val userKey = AutoList.getApp().getString(R.string.user_object_key)
        val userStr = sharedPreferences.getString(userKey, null)
        var user: User? = null
        try {
            // Malformed JSON throws JsonSyntaxException, which is swallowed and leaves user null.
            user = Gson().fromJson(userStr, User::class.java)
        } catch (ignored: JsonSyntaxException) { }

        // Only an explicit true gives "1YY-". A false or null flag, or no user at all, gives
        // "1NN-".
        val newCcpaPreferenceValue = if (user?.ccpaOptOut == true) "1YY-" else "1NN-"
        sharedPreferences.edit()
            .putString("IABUSPrivacy_String", newCcpaPreferenceValue)
            .apply()
    }
}
