/*
 * Supplies survey slides to a ViewPager. Each page is a SurveySlideParentView built from the
 * config at its position and wired to the shared listener. It is torn down and removed when the
 * pager discards it, and told onShow when it becomes the primary item.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.views.surveyviews.SurveySlideConfig
import com.valrilor.autolist.views.surveyviews.SurveySlideParentView

import androidx.viewpager.widget.PagerAdapter

class SurveyAdapter(
  private val context: Context,
  private val listener: SurveySlideParentView.OnSlideChangeListener,
  val slides: List<SurveySlideConfig>,
) : PagerAdapter() {
  override fun destroyItem(
    collection: ViewGroup,
    position: Int,
    view: Any,
  ) {
    (view as SurveySlideParentView).destroyView()
    collection.removeView(view)
  }

  override fun getCount(): Int = slides.size

  override fun instantiateItem(
    collection: ViewGroup,
    position: Int,
  ): Any {
    val view = SurveySlideParentView(context, null, 0, slides[position])
    view.onSlideChangeListener = listener
    collection.addView(view)
    return view
  }

  override fun setPrimaryItem(
    container: ViewGroup,
    position: Int,
    slide: Any,
  ) {
    if (slide is SurveySlideParentView) {
      slide.onShow()
    }
  }

  /**
   * Each page object is its own view, so a plain equality check is enough to match them.
   */
  override fun isViewFromObject(
    view: View,
    obj: Any,
  ): Boolean = view == obj
}
