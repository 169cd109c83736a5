package com.valrilor.autolist.migrations

import android.content.Context
import android.net.Uri
import androidx.preference.PreferenceManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.LocalStorage
import com.google.common.base.Strings

/**
 * This class handles the migration of the recent search.
 *
 * It moves the last search Uri stored in the default shared preferences into local storage.
 */
class MultipleRecentSearchMigration : Migration() {

    private val appContext: Context = AutoList.getAppContext()

    internal lateinit var storage: LocalStorage

    override fun migrate() {
        storage = (AutoList.getApp().component as DaggerAutoListComponent).provideLocalStorageProvider.get()

        // Get the previous saved Uri
        val prefs = PreferenceManager.getDefaultSharedPreferences(appContext)
        val key = appContext.getString(R.string.last_search_key)
        // The old preference is only read here, never edited, so it stays in place after
        // migrating.
        val lastSearch = prefs.getString(key, null)

        // Remove the old URi
        storage.remove(storage.LAST_SEARCH_KEY)

        // An absent or empty old value leaves no last search at all, because the previous
        // local-storage entry has already been removed above.
        if (!Strings.isNullOrEmpty(lastSearch)) {
            val uri = Uri.parse(lastSearch)
            storage.putLastSearch(uri)
        }
    }
}
