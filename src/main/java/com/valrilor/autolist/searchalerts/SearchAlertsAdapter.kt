/*
 * Lists saved searches in a RecyclerView, with an optional smart alert row at position 0. The
 * smart alert row exists only while isSmartAlertEnabled is true, because its getter returns null
 * otherwise. getItemCount, getItemViewType, onBindViewHolder and notifySavedSearchRemoved all
 * shift positions by one when it is present. Each bound row is also told whether a search
 * notification is pending for that search's id.
 */
package com.valrilor.autolist.searchalerts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.utils.ViewUtils

class SearchAlertsAdapter(
    private val savedSearchList: List<SavedSearch>,
    private val searchAlertInteractionListener: SearchAlertInteractionListener,
    private val pushNotificationManager: PushNotificationManager,
) : RecyclerView.Adapter<SearchAlertsAdapter.AlertsViewHolder>() {
    var isSmartAlertEnabled = false
    /**
     * The value stays stored while disabled and reads as null until isSmartAlertEnabled becomes
     * true.
     */
    var smartAlert: SavedSearch? = null
        get() = if (isSmartAlertEnabled) field else null

    override fun getItemCount(): Int {
        // With a smart alert and 3 saved searches this returns 4.
        return (smartAlert?.let { 1 } ?: 0) + savedSearchList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && smartAlert != null) {
            SMART_ALERT
        } else {
            SAVED_SEARCH
        }
    }

    fun notifySavedSearchRemoved(savedSearchIndex: Int) {
        // Converts a list index to an adapter position, so index 2 becomes position 3 when the
        // smart alert row is shown.
        notifyItemRemoved(savedSearchIndex + (smartAlert?.let { 1 } ?: 0))
    }

    override fun onBindViewHolder(holder: AlertsViewHolder, position: Int) {
        val savedSearch = if (holder.itemViewType == SMART_ALERT) {
            smartAlert
        } else {
            // With a smart alert, position 1 maps to savedSearchList[0].
            val offset = smartAlert?.let { -1 } ?: 0
            savedSearchList[position + offset]
        }
        // Extra null check for smart casting
        savedSearch?.let {
            holder.bindSearch(
                it,
                searchAlertInteractionListener,
                pushNotificationManager.isSearchNotificationPending(it.id),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertsViewHolder {
        val searchAlertView = SearchAlertView(parent.context).apply {
            // Margins are applied to the left and right only, with no vertical spacing.
            val marginPixels = ViewUtils.dipsToPixels(ITEM_MARGIN_DP)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(marginPixels, 0, marginPixels, 0)
            }
        }
        // Every view type other than SAVED_SEARCH, SMART_ALERT included, gets a
        // RecentSearchViewHolder.
        return when (viewType) {
            SAVED_SEARCH -> SearchAlertViewHolder(searchAlertView)
            else -> RecentSearchViewHolder(searchAlertView)
        }
    }

    abstract class AlertsViewHolder(view: SearchAlertView) : RecyclerView.ViewHolder(view) {
        abstract fun bindSearch(
            savedSearch: SavedSearch,
            interactionListener: SearchAlertInteractionListener,
            showNewListingsBadge: Boolean,
        )
    }

    companion object {
        private const val ITEM_MARGIN_DP = 16.0f
        private const val SAVED_SEARCH = 1
        private const val SMART_ALERT = 2
    }
}
