/*
 * Fills a FavoriteIcon's three drawable fields from the given Context's resources: a red heart, a
 * white-bordered heart and a red error icon. The View constructor only takes source.getContext(),
 * and unbind is empty because the drawables stay assigned.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class FavoriteIcon_ViewBinding implements Unbinder {
  @Deprecated
  public FavoriteIcon_ViewBinding(FavoriteIcon target, View source) {
    this(target, source.getContext());
  }

  public FavoriteIcon_ViewBinding(FavoriteIcon target, Context context) {
    target.heartRed = context.getDrawable(R.drawable.ic_heart_red_40dp);
    target.heartBorderWhite = context.getDrawable(R.drawable.ic_heart_border_white_40dp);
    target.errorIcon = context.getDrawable(R.drawable.ic_error_red_36dp);
  }

  @Override
  public void unbind() {}
}
