/*
 * Shows an ad in either a top or a bottom layout, chosen from a placement value read from XML
 * attributes in init. Whether it may show is decided by shouldShow(), which requires a resource
 * flag, an app-wide closed flag on AutoList and hostReadyForAd all to allow it. A load failure
 * clears the resource-derived flag for this instance. After a successful load, a coroutine reveals
 * the close button five seconds later, and destroyAd cancels that coroutine before tearing down.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import butterknife.BindView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.AnimationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutolistAdhesionAd : AutolistAd {

  /**
   * Stays in its layout state until the delayed job in onAdLoaded makes it visible.
   */
  @BindView(R.id.ad_close_button) lateinit var closeButton: View
  lateinit var animationUtils: AnimationUtils

  /**
   * 0 selects the top layout and 1 the bottom one.
   */
  var placement: Int = 0
  var showCloseButtonJob: Job? = null

  /**
   * The host can set this to false to keep shouldShow() false regardless of the other flags.
   */
  var hostReadyForAd: Boolean = true
  /**
   * Starts from a boolean resource and is set to false by onAdFailedToLoad.
   */
  var shouldShow: Boolean = resources.getBoolean(R.bool.should_show_adhesion_ads)

  constructor(context: Context) : this(context, null) {}

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0) {}

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

  override fun init(context: Context, attrs: AttributeSet?) {
    if (!isInEditMode) {
      val autoList = AutoList.getApp()
      val daggerComponent = autoList.getComponent() as DaggerAutoListComponent
      analytics = daggerComponent.analyticsProvider.get()
      animationUtils = daggerComponent.provideAnimationUtilsProvider.get()
    }

    attrs?.let {
      val ta = context.obtainStyledAttributes(it, R.styleable.AutolistAd)
      // Reads the first attribute of the AutolistAd styleable, defaulting to 0 (top), and the
      // TypedArray is recycled right after.
      placement = ta.getInt(0, 0)
      ta.recycle()
    }

    super.init(context, attrs)
  }

  /**
   * For example, placement 1 gives the bottom layout, and any value other than 0 or 1 returns 0.
   */
  override fun getLayoutId(): Int {
    return when (placement) {
      0 -> R.layout.widget_autolist_adhesion_ad_top
      1 -> R.layout.widget_autolist_adhesion_ad_bottom
      else -> 0
    }
  }

  override fun destroyAd() {
    // Cancelling first stops a pending job from touching closeButton after the ad is destroyed.
    showCloseButtonJob?.cancel()
    destroyAd(keepHeight)
  }

  // region Interface Methods

  override fun shouldShow(): Boolean {
    return shouldShow && !AutoList.adhesionAdClosed && hostReadyForAd
  }

  override fun onAdFailedToLoad() {
    shouldShow = false
    super.onAdFailedToLoad()
  }

  override fun onAdLoaded() {
    super.onAdLoaded()

    // Reveal the close button only after the ad has been visible for a while
    showCloseButtonJob = MainScope().launch {
      delay(5000)
      closeButton.visibility = View.VISIBLE
    }
  }

  // endregion

}
