package com.valrilor.autolist.views

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.FeatureFlagsManager
import javax.inject.Inject

class HotCarBannerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        init(context)
    }

    @Inject lateinit var featureFlagsManager: FeatureFlagsManager

    private fun init(context: Context) {
        // In the layout editor, injection is skipped, so featureFlagsManager stays uninitialized
        // there and must not be read in that mode.
        if (!isInEditMode) {
            val appComponent = AutoList.getApp().component
            appComponent.inject(this)
        }

        // Inflates the banner layout into this FrameLayout itself, which is what makes
        // hot_car_flame findable in show().
        View.inflate(context, R.layout.hot_car_banner_view, this)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    fun hide() {
        // GONE also frees the banner's layout space, unlike INVISIBLE.
        this.visibility = View.GONE
    }

    fun show() {
        this.visibility = View.VISIBLE
        // Each call loads a fresh AnimatorSet and starts it without touching earlier ones.
        val set = AnimatorInflater.loadAnimator(context, R.animator.y_axis_rotation) as AnimatorSet
        set.setTarget(findViewById<View>(R.id.hot_car_flame))
        set.start()
    }
}
