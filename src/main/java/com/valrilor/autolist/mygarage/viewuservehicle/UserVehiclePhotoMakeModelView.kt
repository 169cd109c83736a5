/*
 * A ConstraintLayout that inflates the photo and make/model layout into itself. It lets callers
 * slide the make/model text sideways in proportion to a fraction. setHorizontallyScrolling keeps
 * long text on a single line, so it can be shifted instead of wrapping.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.databinding.MyGaragePhotoMakeModelBinding

class UserVehiclePhotoMakeModelView : ConstraintLayout {
    val binding: MyGaragePhotoMakeModelBinding

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    ) {
        binding = MyGaragePhotoMakeModelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.makeModelTextView.setHorizontallyScrolling(true)
    }

    fun translateTextBy(percentage: Float) {
        val width = binding.makeModelTextView.width
        // Both branches set translationX to width * 1.25 * percentage. For example, a width of 200
        // and a percentage of 0.5 give 125. Values at or beyond -1 and 1 leave the text where it
        // was.
        if (percentage > -1f && percentage < 0) {
            binding.makeModelTextView.translationX = width * 1.25f * percentage
        } else if (percentage >= 0 && percentage < 1) {
            val mult = width * 1.25f
            binding.makeModelTextView.translationX = mult - (1 - percentage) * mult
        }
    }
}
