/*
 * Loads the transparent horizontal divider drawable from the given context into a
 * BodyTypesLayout's field. The view-based constructor just uses that view's context, and unbind
 * has nothing to release.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class BodyTypesLayout_ViewBinding implements Unbinder {

    @Deprecated
    public BodyTypesLayout_ViewBinding(BodyTypesLayout target, View source) {
        this(target, source.getContext());
    }

    public BodyTypesLayout_ViewBinding(BodyTypesLayout target, Context context) {
        target.dividerHorizTransparent = context.getDrawable(R.drawable.divider_horiz_transparent);
    }

    @Override
    public void unbind() {
    }
}
