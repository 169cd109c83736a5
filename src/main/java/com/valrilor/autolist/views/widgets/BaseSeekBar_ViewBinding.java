/*
 * Gives a BaseSeekBar its progressColor from the autolist_red color resource. No views are bound,
 * so unbind has nothing to release. The View constructor only passes that view's context on.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class BaseSeekBar_ViewBinding implements Unbinder {
  @Deprecated
  public BaseSeekBar_ViewBinding(BaseSeekBar target, View source) {
    this(target, source.getContext());
  }

  public BaseSeekBar_ViewBinding(BaseSeekBar target, Context context) {
    target.progressColor = ContextCompat.getColor(context, R.color.autolist_red);
  }

  @Override
  public void unbind() {
  }
}
