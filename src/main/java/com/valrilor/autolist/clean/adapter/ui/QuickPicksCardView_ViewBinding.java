/*
 * Binds a QuickPicksCardView to its inflated layout. The constructor looks up each child view by
 * id, assigns it to the card's fields, attaches click and touch handlers that call back into the
 * card, and loads the animation, color and strings the card uses. unbind() undoes this once: it
 * nulls the view fields and detaches the three listeners, and a second call throws. The fields
 * view7f0a01e3, view7f0a01f3 and view7f0a01e9 keep the views that hold listeners, so unbind can
 * still reach them after the card's own references are cleared.
 */
package com.valrilor.autolist.clean.adapter.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

public final class QuickPicksCardView_ViewBinding implements Unbinder {
  public QuickPicksCardView target;

  public View view7f0a01e3;

  public View view7f0a01f3;

  public View view7f0a01e9;

  public QuickPicksCardView_ViewBinding(final QuickPicksCardView target, View source) {
    this.target = target;

    // view is reused for each clickable child, so the same reference can be cast into the card's
    // field and also kept in a view field for unbind.
    View view;
    target.image = (ImageView) source.findViewById(R.id.quick_picks_image);
    target.displayName = (TextView) source.findViewById(R.id.quick_picks_display_name);
    target.price = (TextView) source.findViewById(R.id.quick_picks_price);
    target.location = (TextView) source.findViewById(R.id.quick_picks_location);
    target.mileage = (TextView) source.findViewById(R.id.quick_picks_mileage);
    view = source.findViewById(R.id.quick_picks_contact_button);
    target.contactButton = (Button) view;
    view7f0a01e3 = view;
    // The debouncing listener ignores further clicks until its reset has run, so a quick double
    // tap calls onLeadSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeadSubmitClick();
      }
    });
    target.contactTextView = (TextView) source.findViewById(R.id.quick_picks_contact_text_view);
    target.contactProgressBar = (ProgressBar) source.findViewById(R.id.quick_picks_contact_progress);
    view = source.findViewById(R.id.quick_picks_skip_button);
    target.skipButton = (Button) view;
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    target.skipIcon = (ImageView) source.findViewById(R.id.skip_icon);
    target.favoriteIcon = (ImageView) source.findViewById(R.id.quick_picks_favorite_icon);
    view = source.findViewById(R.id.quick_picks_favorite_button);
    view7f0a01e9 = view;
    // The favorite button is not stored in a card field and only forwards raw touch events.
    // Returning true consumes every event, so the button receives the whole gesture, from down to
    // up, and no click handling follows.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onFavoriteTouch(p1);
        return true;
      }
    });

    // Resources are read from the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bouncy_scale_up);
    target.redColor = ContextCompat.a(context, R.color.autolist_red);
    target.skipText = resources.getString(R.string.skip);
    target.contactText = resources.getString(R.string.one_tap_contact);
    target.contactedText = resources.getString(R.string.contacted_quick_picks);
  }

  @Override
  public void unbind() {
    QuickPicksCardView target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.displayName = null;
    target.price = null;
    target.location = null;
    target.mileage = null;
    target.contactButton = null;
    target.contactTextView = null;
    target.contactProgressBar = null;
    target.skipButton = null;
    target.skipIcon = null;
    target.favoriteIcon = null;

    // The listeners are removed so these views stop holding the card through the anonymous handler
    // classes.
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a01e9.setOnTouchListener(null);
    view7f0a01e9 = null;
  }
}
