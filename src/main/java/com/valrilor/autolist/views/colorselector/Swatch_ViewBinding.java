/*
 * Binds a Swatch to its layout by storing the colour blob image, the name text and the selector
 * view in its fields. It also loads a start and end colour and two drawables from the layout's
 * Context. No listeners are attached.
 */
package com.valrilor.autolist.views.colorselector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class Swatch_ViewBinding implements Unbinder {
    public Swatch target;

    public Swatch_ViewBinding(Swatch swatch, View view) {
        this.target = swatch;
        swatch.imageView = (ImageView) view.findViewById(R.id.swatch_color_blob);
        swatch.textView = (TextView) view.findViewById(R.id.swatch_name);
        swatch.selector = view.findViewById(R.id.swatch_selector);

        Context context = view.getContext();
        swatch.startColor = context.getColor(R.color.transparent);
        swatch.endColor = context.getColor(R.color.translucent_white);
        swatch.darkenOnPressDrawable = context.getDrawable(R.drawable.darken_on_press);
        swatch.swatchShadowDrawable = context.getDrawable(R.drawable.swatch_shadow);
    }

    @Override
    public void unbind() {
        Swatch swatch = this.target;
        if (swatch == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // unbind clears only the three view fields; the colours and drawables stay assigned on the
        // swatch.
        this.target = null;
        swatch.imageView = null;
        swatch.textView = null;
        swatch.selector = null;
    }
}
