/*
 * Fills a Swatch's view fields by id from its inflated view and loads its colors and drawables
 * from that view's context; unbind later clears the view references. The gloss gradient runs from
 * the transparent to the translucent white color resource.
 */
package com.valrilor.autolist.views.widgets.colorselector;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class Swatch_ViewBinding implements Unbinder {
  private Swatch target;

  public Swatch_ViewBinding(Swatch target, View source) {
    this.target = target;

    // Each cast must match the view type in the layout; a missing id leaves the field null.
    target.imageView = (ImageView)source.findViewById(R.id.swatch_color_blob);
    target.textView = (TextView)source.findViewById(R.id.swatch_name);
    target.selector = source.findViewById(R.id.swatch_selector);

    Context context = source.getContext();
    target.startColor = ContextCompat.getColor(context, R.color.transparent);
    target.endColor = ContextCompat.getColor(context, R.color.translucent_white);
    target.darkenOnPressDrawable = context.getDrawable(R.drawable.darken_on_press);
    target.swatchShadowDrawable = context.getDrawable(R.drawable.swatch_shadow);
  }

  @Override
  public void unbind() {
    Swatch target = this.target;
    // A second unbind throws, because the first cleared target; the colors and drawables are left
    // as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.selector = null;
  }
}
