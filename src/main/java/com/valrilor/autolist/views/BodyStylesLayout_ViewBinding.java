/*
 * Loads the divider_horiz_transparent drawable into BodyStylesLayout's dividerHorizTransparent
 * field from a Context. The View constructor only forwards source.getContext(), and unbind is
 * empty because nothing is held to release.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class BodyStylesLayout_ViewBinding implements Unbinder {
  @Deprecated
  public BodyStylesLayout_ViewBinding(BodyStylesLayout target, View source) {
    this(target, source.getContext());
  }

  public BodyStylesLayout_ViewBinding(BodyStylesLayout target, Context context) {
    target.dividerHorizTransparent = context.getDrawable(R.drawable.divider_horiz_transparent);
  }

  @Override
  public void unbind() {}
}
