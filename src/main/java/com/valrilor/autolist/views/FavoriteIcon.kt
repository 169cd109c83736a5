/*
 * A heart-shaped favorite toggle. Construction injects the managers, picks a selected/unselected
 * drawable pair from two styleable flags and shows the unselected heart. A click swaps the icon
 * before asking the manager to change the favorite and before notifying the listener.
 * refreshFavoriteState takes the icon from the manager's state, and a needed retry wins over
 * favorite status.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.FavoritesManager
import javax.inject.Inject

class FavoriteIcon
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FavoriteControl(context, attrs, defStyleAttr) {
  @Inject
  override lateinit var favoritesManager: FavoritesManager

  @Inject lateinit var featureFlagsManager: FeatureFlagsManager

  private val heartSelected: Drawable?
  private val heartUnselected: Drawable?
  private val errorIcon: Drawable?

  override val onFavoriteError: (() -> Unit) get() = { setIcon(errorIcon) }

  init {
    // In the layout editor injection is skipped and the lateinit managers stay unset, so only the
    // drawable setup below runs.
    if (!isInEditMode) {
      AutoList.getApp().component.inject(this)
    }

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FavoriteIcon)
    val useNewIcon = typedArray.getBoolean(R.styleable.FavoriteIcon_newFavoriteIcon, true)
    val isTopBarIcon = typedArray.getBoolean(R.styleable.FavoriteIcon_isTopBarIconIcon, false)
    typedArray.recycle()

    // With the defaults (newFavoriteIcon true, isTopBarIconIcon false) the plain heart pair is
    // used. The circular pair needs both flags true. The 40dp icons are used whenever
    // newFavoriteIcon is false.
    heartSelected =
      when {
        useNewIcon && isTopBarIcon -> context.getDrawable(R.drawable.heart_selected_circular)
        useNewIcon -> context.getDrawable(R.drawable.heart_selected)
        else -> context.getDrawable(R.drawable.ic_heart_red_40dp)
      }
    heartUnselected =
      when {
        useNewIcon && isTopBarIcon -> context.getDrawable(R.drawable.heart_unselected_black_circular)
        useNewIcon -> context.getDrawable(R.drawable.heart_unselected)
        else -> context.getDrawable(R.drawable.ic_heart_border_white_40dp)
      }

    errorIcon = context.getDrawable(R.drawable.ic_error_red_36dp)

    setImageDrawable(heartUnselected)
  }

  private fun setIcon(drawable: Drawable?) {
    // Compares by reference, so reapplying the drawable already shown is skipped.
    if (getDrawable() != drawable) setImageDrawable(drawable)
  }

  override fun onFavoriteClick() {
    vehicle?.let { vehicle ->
      performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
      if (favoritesManager.shouldFavorite(vehicle.vin)) {
        setIcon(heartSelected)
        favoriteVehicle()
        onFavoriteListener?.onFavorite(vehicle)
      } else {
        setIcon(heartUnselected)
        unFavoriteVehicle()
        onFavoriteListener?.onUnFavorite(vehicle)
      }
    }
  }

  override fun refreshFavoriteState() {
    vehicle?.let { vehicle ->
      when {
        favoritesManager.isRetryNeeded(vehicle.vin) -> setIcon(errorIcon)
        favoritesManager.isFavorite(vehicle.vin) -> setIcon(heartSelected)
        else -> setIcon(heartUnselected)
      }
    }
  }
}
