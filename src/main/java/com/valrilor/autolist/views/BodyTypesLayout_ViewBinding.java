/*
 * Fills BodyTypesLayout's transparent divider drawable from the source view's context. Unbinding
 * releases nothing, so the target keeps the reference.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class BodyTypesLayout_ViewBinding implements Unbinder {
    @Deprecated
    public BodyTypesLayout_ViewBinding(BodyTypesLayout target, View source) {
        Context context = source.getContext();
        target.dividerHorizTransparent = context.getDrawable(R.drawable.divider_horiz_transparent);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
