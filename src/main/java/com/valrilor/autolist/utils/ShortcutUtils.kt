/*
 * Publishes three dynamic launcher shortcuts, for saved searches, favorites and the garage, each
 * opening an app deep-link URI with an ACTION_VIEW intent. enableShortcuts gets the system
 * ShortcutManager, removes any shortcut with the id "home" and adds the three, doing this at most
 * once per instance. Callers can check shortcutsSupported first, since ShortcutManager only exists
 * from API 25 on.
 */
package com.valrilor.autolist.utils

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ShortcutUtils(
    private val context: AutoList,
    @JvmField var savedSearchesManager: SavedSearchesManager,
    private val crashlytics: FirebaseCrashlytics,
) {
    /**
     * Held in memory only, so a new instance adds the shortcuts again.
     */
    private var shortcutsEnabled = false

    /**
     * The builder id "favorites" is the shortcut's identity with ShortcutManager, so it must stay
     * stable across releases.
     */
    private fun generateFavoritesShortcut(): ShortcutInfo {
        val label = context.getString(R.string.title_activity_favorites)

        return ShortcutInfo
            .Builder(context, "favorites")
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_favorites_shortcut_launcher))
            .setIntent(Intent(Intent.ACTION_VIEW, URI_FAVORITES))
            .build()
    }

    private fun generateMyGarageShortcut(): ShortcutInfo {
        val label = context.getString(R.string.my_garage_title)

        return ShortcutInfo
            .Builder(context, "my_garage")
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_my_garage_shortcut_launcher))
            .setIntent(Intent(Intent.ACTION_VIEW, URI_MY_GARAGE))
            .build()
    }

    private fun generateSavedSearchesShortcut(): ShortcutInfo {
        val label = context.getString(R.string.saved_searches_bottom_bar)

        return ShortcutInfo
            .Builder(context, "saved_searches")
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_saved_searches_shortcut_launcher))
            .setIntent(Intent(Intent.ACTION_VIEW, URI_SAVED_SEARCHES))
            .build()
    }

    fun enableShortcuts() {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        // getSystemService returns null when the service is unavailable, in which case nothing
        // happens and the flag stays false so a later call can retry.
        if (shortcutManager != null && !shortcutsEnabled) {
            shortcutsEnabled = true
            shortcutManager.removeDynamicShortcuts(listOf("home"))

            shortcutManager.addDynamicShortcuts(
                listOf(
                    generateSavedSearchesShortcut(),
                    generateFavoritesShortcut(),
                    generateMyGarageShortcut(),
                ),
            )
        }
    }

    companion object {
        /** ShortcutManager exists from API 25 (N_MR1) on. */
        @JvmStatic
        fun shortcutsSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

        /**
         * These deep links must match the URIs the app's intent filters handle, or tapping a
         * shortcut opens nothing.
         */
        private val URI_FAVORITES: Uri = Uri.parse("autolist://favorites")
        private val URI_SAVED_SEARCHES: Uri = Uri.parse("autolist://saved_searches_index")
        private val URI_MY_GARAGE: Uri = Uri.parse("autolist://my_garage")
    }
}
