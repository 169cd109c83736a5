/*
 * Loads the red heart, white-outlined heart and red error drawables from the given context into a
 * FavoriteIcon's fields. The view-based constructor uses that view's context, and unbind releases
 * nothing.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class FavoriteIcon_ViewBinding implements Unbinder {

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
    public void unbind() {
    }
}
