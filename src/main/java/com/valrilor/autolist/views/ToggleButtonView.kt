/*
 * A two-segment toggle inside a bordered card: two inflated text views act as the left and right
 * choices, and one is painted active while the other is painted inactive. Init reads the colors,
 * labels and starting side from XML attributes, then paints the starting side. A tap repaints
 * through setSelectedButton and then reports the tapped side to the optional listener. The color
 * fields must be set before setSelectedButton first runs, because it reads them.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.WidgetToggleButtonBinding
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt

class ToggleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    fun interface OnToggleButtonChangedListener {
        /**
         * Called only after a user tap, never after setSelectedButton is called from code; isLeft
         * is true when the left side was tapped.
         */
        fun onToggleButtonChanged(toggleButtonView: ToggleButtonView, isLeft: Boolean)
    }

    var listener: OnToggleButtonChangedListener? = null

    /**
     * These resource colors are defaults that init overwrites whenever the matching XML attribute
     * is present.
     */
    private var activeBackgroundColor = context.getColor(R.color.white)
    private var inactiveBackgroundColor = context.getColor(R.color.grey4)
    private var activeTextColor = context.getColor(R.color.black)
    private var inactiveTextColor = context.getColor(R.color.grey2)
    private val toggleButtonLeft: TextView
    private val toggleButtonRight: TextView
    private var leftButtonText: String? = null
    private var rightButtonText: String? = null

    init {
        // Display density serves as the 1dp unit. The stroke is that rounded to whole pixels, and
        // the corner radius is four times the density, so a density of 2.75 gives 11px corners.
        val radius = context.resources.displayMetrics.density

        strokeWidth = radius.roundToInt()
        strokeColor = context.getColor(R.color.grey3)
        elevation = 0F
        this.radius = radius * 4

        val widgetToggleButtonBinding =
            WidgetToggleButtonBinding.inflate(LayoutInflater.from(context), this)
        toggleButtonLeft = widgetToggleButtonBinding.toggleButtonLeft
        toggleButtonRight = widgetToggleButtonBinding.toggleButtonRight

        toggleButtonLeft.setOnClickListener { handleLeftButtonClick() }
        toggleButtonRight.setOnClickListener { handleRightButtonClick() }

        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme; recycle at the end must follow all reads.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ToggleButtonView,
            0,
            0
        ).apply {
            activeBackgroundColor = getColor(
                R.styleable.ToggleButtonView_activeBackgroundSrc,
                activeBackgroundColor
            )
            inactiveBackgroundColor = getColor(
                R.styleable.ToggleButtonView_inactiveBackgroundSrc,
                inactiveBackgroundColor
            )
            activeTextColor =
                getColor(R.styleable.ToggleButtonView_activeTextColor, activeTextColor)
            inactiveTextColor =
                getColor(R.styleable.ToggleButtonView_inactiveTextColor, inactiveTextColor)
            // getString yields null when the attribute is absent, which leaves that side without a
            // label.
            leftButtonText = getString(R.styleable.ToggleButtonView_leftButtonText)
            rightButtonText = getString(R.styleable.ToggleButtonView_rightButtonText)
            // The left side is active unless the layout says otherwise.
            val isLeftActive =
                getBoolean(R.styleable.ToggleButtonView_isLeftActive, true)

            toggleButtonLeft.text = leftButtonText
            toggleButtonRight.text = rightButtonText
            setSelectedButton(isLeftActive)
            recycle()
        }
    }

    /**
     * Tapping the side that is already active still repaints and notifies again.
     */
    private fun handleRightButtonClick() {
        setSelectedButton(false)
        notifyButtonChanged(false)
    }

    private fun handleLeftButtonClick() {
        setSelectedButton(true)
        notifyButtonChanged(true)
    }

    /**
     * Public for callers that restore a saved choice; it only repaints, so the listener is not
     * told.
     */
    fun setSelectedButton(isLeftActive: Boolean) {
        val selectedButton = if (isLeftActive) toggleButtonLeft else toggleButtonRight
        val unselectedButton = if (isLeftActive) toggleButtonRight else toggleButtonLeft

        selectedButton.setTextColor(activeTextColor)
        selectedButton.setBackgroundColor(activeBackgroundColor)
        unselectedButton.setTextColor(inactiveTextColor)
        unselectedButton.setBackgroundColor(inactiveBackgroundColor)
    }

    private fun notifyButtonChanged(isLeftSelected: Boolean) {
        // Reading the property once into a local lets a null listener return early and keeps the
        // call on the same instance that was checked.
        val listener = listener ?: return
        listener.onToggleButtonChanged(this, isLeftSelected)
    }
}
