/*
 * Sizes the tablet layout of the drivetrain sheet by setting paddings as fractions of the screen
 * width. It applies them to the title, image and info container. It then makes the container wrap
 * its content.
 */
package com.valrilor.autolist.guidedsearch

import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.databinding.FragmentSurveyDrivetrainInfoBinding

private const val swipePercent = 0.05
private const val swipePercentHorizontal = 0.18
private const val swipePercentVertical = 0.02

internal fun setUpTabletView(binding: FragmentSurveyDrivetrainInfoBinding) {
    // All three values scale screen width, the vertical ones too: at 1600 px they give 288, 80 and
    // 32 px.
    val horizontalSwipePX = (AutoList.getApp().resources.displayMetrics.widthPixels * swipePercentHorizontal).toInt()
    val verticalSwipePX = (AutoList.getApp().resources.displayMetrics.widthPixels * swipePercent).toInt()
    val verticalSwipePXStaticImages = (AutoList.getApp().resources.displayMetrics.widthPixels * swipePercentVertical).toInt()
    binding.dialogTitle.setPadding(0, verticalSwipePX, 0, 0)
    binding.drivetrainImage.setPadding(0, verticalSwipePXStaticImages, 0, verticalSwipePXStaticImages)
    binding.infoContainer.setPadding(horizontalSwipePX, 0, horizontalSwipePX, horizontalSwipePX)

    // The cast needs the container's parent to be a ConstraintLayout; assigning the params back
    // triggers a relayout.
    val params = binding.infoContainer.layoutParams as ConstraintLayout.LayoutParams
    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

    binding.infoContainer.layoutParams = params
}
