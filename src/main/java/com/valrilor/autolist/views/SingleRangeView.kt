/*
 * Base for a single-value range control that pairs a Slider with a FormTextInputView. Subclasses
 * supply the resolution, the upper limit, the field and the slider. Each behaviour method calls
 * the SingleRangeInterface default body. Only this view's own instance state is saved and
 * restored, not its children's.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.views.viewinterfaces.SingleRangeInterface
import com.google.android.material.slider.Slider

abstract class SingleRangeView(
    ctx: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(ctx, attrs, defStyle), SingleRangeInterface {

    abstract override val resolution: Int
    abstract override val maxLimitValue: Float
    abstract override val maxField: FormTextInputView
    abstract override val slider: Slider

    /**
     * Callers set this to receive the current value as an Int or null.
     */
    var valueUpdateListener: ValueUpdateListener? = null

    fun interface ValueUpdateListener {
        fun onValueUpdated(value: Int?)
    }

    //region overrides
    public override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Saves only this view's state, so child views with the same ids in several instances
        // don't write into the shared container.
        dispatchFreezeSelfOnly(container)
    }

    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Restores only this view's state, matching the save above.
        dispatchThawSelfOnly(container)
    }

    /**
     * super<SingleRangeInterface> picks the interface's default body; the overrides from here on
     * all forward the same way.
     */
    override fun getRoundedValue(value: Float) = super<SingleRangeInterface>.getRoundedValue(value)

    override fun configureField(field: FormTextInputView, listener: () -> Unit) {
        super<SingleRangeInterface>.configureField(field, listener)
    }

    override fun setFieldTextValue(editText: FormTextInputView, value: Int) {
        super<SingleRangeInterface>.setFieldTextValue(editText, value)
    }

    override fun configureSliderAndField() {
        super<SingleRangeInterface>.configureSliderAndField()
    }

    override fun setMax(maxValue: Float) {
        super<SingleRangeInterface>.setMax(maxValue)
    }

    override fun setMaxFieldTextValue(maxValue: Float) {
        super<SingleRangeInterface>.setMaxFieldTextValue(maxValue)
    }
    //endregion
}
