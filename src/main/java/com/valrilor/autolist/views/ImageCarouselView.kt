/*
 * Shows a horizontally paged image carousel with a page indicator, both taken from an inflated
 * binding in init. A styled boolean attribute read at inflation picks one of two adapters, and
 * that choice is fixed for the view's life. Page scroll and selection events from the ViewPager2
 * drive the indicator, so setImages only has to give the URLs to the adapter and reset the pager
 * and indicator to the first page.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.ImageUrlAdapter
import com.valrilor.autolist.adapters.VehicleImageAdapter
import com.valrilor.autolist.adapters.VehicleTouchImageAdapter
import com.valrilor.autolist.databinding.ImageCarouselBinding

class ImageCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val carouselViewPager: ViewPager2
    private val pageIndicator: PageIndicatorView
    private var useTouchImageViewHack: Boolean

    private val adapter: ImageUrlAdapter<out ImageUrlAdapter.BaseImageViewHolder>

    init {
        val binding = ImageCarouselBinding.inflate(LayoutInflater.from(context), this)
        carouselViewPager = binding.carouselViewPager
        pageIndicator = binding.pageIndicator

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageCarouselView, 0, 0)
        useTouchImageViewHack = typedArray.getBoolean(R.styleable.ImageCarouselView_useTouchImageViewHack, false)
        typedArray.recycle()

        adapter = if (useTouchImageViewHack) {
            VehicleTouchImageAdapter()
        } else {
            VehicleImageAdapter()
        }

        carouselViewPager.adapter = adapter
        // Keeps two pages on each side of the current one attached, so neighbouring images are
        // already laid out before they are swiped in.
        carouselViewPager.offscreenPageLimit = 2

        // Disable nested scrolling on the ViewPager2's internal RecyclerView
        getRecyclerView(carouselViewPager)?.isNestedScrollingEnabled = false

        // Both scroll offsets and selection drive the indicator, so it follows a swipe in progress
        // as well as the page it settles on.
        carouselViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                pageIndicator.setScrollState(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                pageIndicator.setSelectedItem(position)
            }
        })
    }

    /**
     * Returns the first child that is a RecyclerView, or null if there is none, in which case the
     * nested-scrolling line in init does nothing.
     */
    private fun getRecyclerView(viewPager: ViewPager2): RecyclerView? =
        viewPager.children.firstOrNull { view -> view is RecyclerView } as? RecyclerView

    val currentItem: Int
        get() = carouselViewPager.currentItem
    
    fun setCurrentIndex(index: Int) {
        carouselViewPager.setCurrentItem(index, false)
    }

    /**
     * A new list makes the pager jump to index 0 without animation and resets the indicator to
     * match. The indicator shows only with more than one URL: three URLs with showPageIndicator
     * true is VISIBLE, while one URL is INVISIBLE, which still keeps its space.
     */
    fun setImages(photoUrlsInput: List<String>, showPageIndicator: Boolean = true) {
        adapter.setImages(photoUrlsInput)

        setCurrentIndex(0)
        pageIndicator.itemCount = photoUrlsInput.size
        pageIndicator.setSelectedItem(0)
        pageIndicator.setScrollState(position = 0, positionOffset = 0f)
        pageIndicator.visibility = if (showPageIndicator && photoUrlsInput.size > 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * ViewPager2 rejects limits below 1 other than OFFSCREEN_PAGE_LIMIT_DEFAULT, so 0 or -5 become
     * the default while 3 stays 3.
     */
    fun setOffscreenPageLimit(limit: Int) {
        carouselViewPager.offscreenPageLimit = if (limit <= 0) {
            ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        } else {
            limit
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        (adapter as? VehicleImageAdapter)?.setOnClickListener(l)
    }

    /**
     * Fires on page selection, not on scroll offsets. Each call registers one more callback, and
     * none is ever removed.
     */
    fun setOnPageScrolledListener(callback: (position: Int) -> Unit) {
        carouselViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                callback(position)
            }
        })
    }
}
