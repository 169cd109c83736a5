/*
 * Builds a garage header: a swipeable ViewPager2 of vehicle photos with a non-interactive tab
 * indicator, year and trim text, value figures and a learn-more button. Page data goes in through
 * setVehicleData, and setVehicleText fills the text for one vehicle. Swipes are reported to a
 * registered OnSwipeListener through the page change callback, and the same listener is called
 * when scrollToVehicle jumps to a vehicle by id. While a drag is in progress the year and trim
 * show placeholders until setVehicleText runs again.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.GarageVehicleHeaderViewBinding
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.google.android.material.tabs.TabLayoutMediator

class GarageVehicleHeaderView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {
    // Passing this as the parent attaches the inflated layout directly to the view.
    private val binding: GarageVehicleHeaderViewBinding =
        GarageVehicleHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    var educationClickListener: OnEducationClickListener? = null
    private var swipeListener: OnSwipeListener? = null
    private val vehicleImageViewPager: ViewPager2 = binding.vehicleImageViewPager
    private val tabLayout = binding.tabLayout
    private val learnMoreButton = binding.valuationLearnMore

    // The safe cast gives null when no MyGarageHeaderAdapter is set, as in edit mode, so the
    // methods that use it quietly do nothing.
    private fun getAdapter(): MyGarageHeaderAdapter? = vehicleImageViewPager.adapter as? MyGarageHeaderAdapter

    init {
        // The layout editor preview skips the adapter, callbacks and listeners; only the tablet
        // margins apply there.
        if (!isInEditMode) {
            vehicleImageViewPager.adapter = MyGarageHeaderAdapter()
            vehicleImageViewPager.registerOnPageChangeCallback(
                createPageChangeCallback(
                    retrieveCurrentItemIndex = { vehicleImageViewPager.currentItem },
                ),
            )
            // Scroll position is passed to photo pages so their text moves as the page slides,
            // where 0 is centred and -1 or 1 is a full page off screen.
            vehicleImageViewPager.setPageTransformer { page, position ->
                if (page is UserVehiclePhotoMakeModelView) {
                    page.translateTextBy(position)
                }
            }
            // The mediator only mirrors the pager position as indicators; the touch listener below
            // consumes every touch so tabs can never change the page.
            TabLayoutMediator(tabLayout, vehicleImageViewPager) { tab, _ ->
                tab.view.isClickable = false
            }.attach()
            // Disable clicks on tabs
            tabLayout.setOnTouchListener { _, _ -> true }

            // Clicking "Learn More" notifies the education click listener
            learnMoreButton.setOnClickListener {
                educationClickListener?.onEducationIconClick()
            }
        }

        // Inset the header text and pills on tablets
        if (ViewUtils.isTablet()) {
            // 232dp is converted to pixels and applied as start and end insets on the text and
            // pill rows.
            val marginStartEnd = ViewUtils.dipsToPixels(232f)
            (binding.yearText.layoutParams as LayoutParams).marginStart = marginStartEnd
            (binding.trimText.layoutParams as LayoutParams).marginEnd = marginStartEnd
            (binding.pillLayout.layoutParams as LayoutParams).marginStart = marginStartEnd
            (binding.pillLayout.layoutParams as LayoutParams).marginEnd = marginStartEnd
        }
    }

    fun createPageChangeCallback(retrieveCurrentItemIndex: () -> Int): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Index of the last settled page, updated only when the pager goes idle.
             */
            private var currentPage = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // ViewPager2 reports position as the leftmost visible page. From settled page 1,
                // dragging back reports 0 at once, so onSwipeRight fires. Dragging forward keeps
                // reporting 1 until page 2 is fully shown, and only then fires onSwipeLeft. Either
                // call can repeat on each scroll frame until idle.
                if (position > currentPage) {
                    swipeListener?.onSwipeLeft()
                } else if (position < currentPage) {
                    swipeListener?.onSwipeRight()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // The pager is in an idle, settled state.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // The current item is read through the lambda when the pager settles, so
                        // the listener gets the final page, not an intermediate scroll position.
                        val position = retrieveCurrentItemIndex()
                        swipeListener?.onSwipeCompleted(position)
                        currentPage = position
                    }

                    // The pager is currently being dragged by the user.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // While dragging, the old vehicle's year and trim are replaced with dashes
                        // so they do not show next to a different photo.
                        val defaultVehiclePhotoMakeModelLabel = "——"
                        with(binding) {
                            yearText.text = defaultVehiclePhotoMakeModelLabel
                            trimText.text = defaultVehiclePhotoMakeModelLabel
                        }
                    }

                    // The pager is in the process of settling to a final position.
                    ViewPager2.SCROLL_STATE_SETTLING -> {}
                }
            }
        }
    }

    fun hideUserVehicleViews() {
        // INVISIBLE keeps the group's space in the layout, so the header height does not change;
        // setVehicleText makes it visible again.
        binding.userVehicleViewGroup.visibility = View.INVISIBLE
    }

    fun registerSwipeListener(listener: OnSwipeListener) {
        this.swipeListener = listener
    }

    fun scrollToVehicle(userVehicleId: Int) {
        // Returns with no change when there is no adapter or the lookup gives null.
        val vehicleIndex = getAdapter()?.getVehiclePositionById(userVehicleId) ?: return
        // Jumps without animation, then notifies the swipe listener directly with the new index.
        vehicleImageViewPager.setCurrentItem(vehicleIndex, false)
        swipeListener?.onSwipeCompleted(vehicleIndex)
    }

    fun setVehicleData(photoMakeModelData: List<MyGarageHeaderAdapter.PhotoMakeModelData>) {
        // Replaces the pager's pages, then smoothly scrolls to the first one.
        getAdapter()?.setData(photoMakeModelData)
        vehicleImageViewPager.setCurrentItem(0, true)
    }

    fun setVehicleText(vehicle: UserVehicle) {
        binding.userVehicleViewGroup.visibility = View.VISIBLE
        binding.apply {
            yearText.text = vehicle.year.toString()
            // A null trim is passed as an empty string into the formatted trim label.
            trimText.text = context.getString(R.string.my_garage_trim, vehicle.trim ?: "")
            marketValueText.text = CurrencyUtils.formatInt(vehicle.currentInstantMarketValue)
            tradeInValueText.text = CurrencyUtils.formatInt(vehicle.currentTradeInValue)
        }
    }

    interface OnSwipeListener {
        fun onSwipeCompleted(currentItem: Int)

        fun onSwipeLeft()

        fun onSwipeRight()
    }

    interface OnEducationClickListener {
        fun onEducationIconClick()
    }
}
