/*
 * A yes/no survey widget that inflates survey_yes_no_layout into itself and binds both options'
 * box, image and label. When handleClick is called with one option's views, it animates that
 * option and then passes the selection string to listener. Both boxes stay disabled while the
 * animation runs, so a second tap cannot start an overlapping run. The end callback re-enables
 * them and restores every animated property on both options.
 */
package com.valrilor.autolist.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.AnimationUtils

class SurveyYesNoView : ConstraintLayout {

  @BindView(R.id.no_box_view) lateinit var noBoxView: View
  @BindView(R.id.image_view_no) lateinit var noImageView: ImageView
  @BindView(R.id.text_view_no) lateinit var noTextView: TextView
  @BindView(R.id.yes_box_view) lateinit var yesBoxView: View
  @BindView(R.id.image_view_yes) lateinit var yesImageView: ImageView
  @BindView(R.id.text_view_yes) lateinit var yesTextView: TextView

  lateinit var animationUtils: AnimationUtils

  var listener: OnClickListener? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    if (!isInEditMode) {
      val autoList = AutoList.getApp()
      val daggerComponent = autoList.getComponent() as DaggerAutoListComponent
      // This step is skipped in the layout editor, so animationUtils stays uninitialized there and
      // reading it would throw.
      animationUtils = daggerComponent.provideAnimationUtilsProvider.get()
    }

    View.inflate(context, R.layout.survey_yes_no_layout, this)
    // Binding must follow inflation, because the bound ids exist only once the layout is in this
    // view's hierarchy.
    ButterKnife.bind(this, this)
  }

  /**
   * The text and image views belong to the tapped option, and selection is forwarded unchanged to
   * the listener.
   */
  fun handleClick(textView: TextView, imageView: ImageView, selection: String) {
    yesBoxView.isEnabled = false
    noBoxView.isEnabled = false

    // Despite its name, this takes the label's alpha from 1 to 0 over 400 ms.
    val fadeIn = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f).setDuration(400)
    // The image moves down by a third of the combined image and label height. For example, with a
    // 120 px image and a 30 px label it moves (120 + 30) / 3 = 50 px, and the overshoot tension of
    // 3 carries it past 50 before it settles.
    val translationY = ObjectAnimator.ofFloat(imageView, "translationY", 0f, (imageView.height.toFloat() + textView.height) / 3)
        .setDuration(400)
    translationY.interpolator = OvershootInterpolator(3f)
    val scale = ObjectAnimator.ofPropertyValuesHolder(imageView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f))
        .setDuration(100)

    val animatorSet = AnimatorSet()
    animatorSet.play(fadeIn).with(translationY)
    // The scale is delayed by 370 ms, so its 100 ms growth to 1.5x begins 30 ms before the 400 ms
    // fade ends.
    animatorSet.play(scale).with(translationY).after(370)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
      // The listener is notified first. Then both options are reset, including the one that never
      // moved, so the next click always starts from alpha 1, no offset and scale 1.
      override fun onAnimationEnd(animation: Animator) {
        listener?.onYesNoClick(selection)

        yesBoxView.isEnabled = true
        noBoxView.isEnabled = true

        yesTextView.setAlpha(1f)
        noTextView.setAlpha(1f)

        yesImageView.translationY = 0f
        yesImageView.scaleX = 1f
        yesImageView.scaleY = 1f

        noImageView.translationY = 0f
        noImageView.scaleX = 1f
        noImageView.scaleY = 1f
      }
    })
    animatorSet.start()
  }

  interface OnClickListener {
    fun onYesNoClick(selection: String)
  }

}
