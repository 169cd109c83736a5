/*
 * Sets BaseSeekBar's progressColor from the autolist_red color of the given Context when
 * constructed. The View constructor only passes on source.getContext(), and unbind is empty
 * because nothing is held.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class BaseSeekBar_ViewBinding implements Unbinder {
  @Deprecated
  public BaseSeekBar_ViewBinding(BaseSeekBar target, View source) {
    this(target, source.getContext());
  }

  public BaseSeekBar_ViewBinding(BaseSeekBar target, Context context) {
    target.progressColor = context.getColor(R.color.autolist_red);
  }

  @Override
  public void unbind() {}
}
