/*
 * Loads the transparent divider drawable into PopularMakesLayout by resource id from a context.
 * unbind has nothing to clear, since no views or listeners are bound. The View constructor just
 * forwards that view's context.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class PopularMakesLayout_ViewBinding implements Unbinder {
  @Deprecated
  public PopularMakesLayout_ViewBinding(PopularMakesLayout target, View source) {
    this(target, source.getContext());
  }

  public PopularMakesLayout_ViewBinding(PopularMakesLayout target, Context context) {
    target.dividerHorizTransparent = context.getDrawable(R.drawable.divider_horiz_transparent);
  }

  @Override
  public void unbind() {
  }
}
