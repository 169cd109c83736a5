/*
 * Base for an image view that toggles whether a vehicle is a favorite. Clicks go to the subclass's
 * onFavoriteClick, which in FavoriteIcon calls favoriteVehicle or unFavoriteVehicle. Both build a
 * VehicleFavoriteData from the current vehicle and hand it, with the source page, to the favorites
 * manager. Both do nothing until setFavoriteData has supplied a vehicle and a non-null sourcePage.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData
import com.valrilor.autolist.utils.FavoritesManager

abstract class FavoriteControl(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int,
) : AppCompatImageView(context, attrs, defStyleAttr) {

  var vehicle: Vehicle? = null
  private var sourcePage: String? = null
  abstract var favoritesManager: FavoritesManager
  var onFavoriteListener: OnFavoriteListener? = null
  abstract fun onFavoriteClick()
  abstract fun refreshFavoriteState()
  /**
   * Passed to the manager as its error callback; it stays null here unless a subclass overrides
   * it.
   */
  open val onFavoriteError: (() -> Unit)? = null

  init {
    setOnClickListener { onFavoriteClick() }
  }

  fun setFavoriteData(vehicle: Vehicle, sourcePage: String?) {
    this.vehicle = vehicle
    this.sourcePage = sourcePage

    // Redraws for the new vehicle at once instead of waiting for a click.
    refreshFavoriteState()
  }

  fun favoriteVehicle() {
    val vehicleFavoriteData =
      vehicle
        ?.let { VehicleFavoriteData(vin = it.vin, trackingParams = it.trackingParams) }

    vehicleFavoriteData?.let { favoriteData ->
      sourcePage?.let { source ->
        favoritesManager.favoriteVehicle(favoriteData, source, onFavoriteError)
      }
    }
  }

  fun unFavoriteVehicle() {
    val vehicleFavoriteData =
      vehicle
        ?.let { VehicleFavoriteData(vin = it.vin, trackingParams = it.trackingParams) }

    vehicleFavoriteData?.let { favoriteData ->
      sourcePage?.let { source ->
        favoritesManager.unFavoriteVehicle(favoriteData, source, onFavoriteError)
      }
    }
  }

  interface OnFavoriteListener {
    fun onFavorite(vehicle: Vehicle)
    fun onUnFavorite(vehicle: Vehicle)
  }
}
