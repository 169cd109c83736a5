/*
 * Represents a list entry that fetches listings similar to a given VIN and shows itself only when
 * the search returns hits. Dependencies are injected at construction. loadSimilarListings gives
 * the client a callback that passes the vehicles to the inherited list, then sets this holder's
 * visibility, hiding it on failure.
 */
package com.valrilor.autolist.vdp

import android.view.View
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SimilarListingsViewHolder
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.models.SearchResultV1
import javax.inject.Inject

class VdpSimilarListingsViewHolder(
    itemView: View,
    sourcePage: String,
    onSimilarListingClick: (Vehicle) -> Unit,
) : SimilarListingsViewHolder(itemView, sourcePage, onSimilarListingClick) {
  @Inject lateinit var client: Client

  init {
    AutoList.getApp().component.inject(this)
  }

  /**
   * Hides the holder for a null result or zero hits, so a hitsCount of 0 gives GONE and any other
   * count gives VISIBLE.
   */
  private fun renderSimilarListings(searchResult: SearchResult?) {
    if (searchResult == null || searchResult.hitsCount == 0) {
      setItemViewVisibility(View.GONE)
      return
    }
    setItemViewVisibility(View.VISIBLE)
  }

  fun loadSimilarListings(vin: String) {
    client.similarListings(
        vin,
        object : Client.Handler<SearchResultV1>() {
          override fun onSuccess(searchResult: SearchResultV1?) {
            // The list is updated before visibility is decided; if vehicles is null, the list
            // stays unchanged and hitsCount alone decides visibility.
            searchResult?.vehicles?.let { updateVehicleList(it) }
            renderSimilarListings(searchResult)
          }

          override fun onFailure(error: Client.ApiError) {
            setItemViewVisibility(View.GONE)
          }
        })
  }
}
