/*
 * Binds a QuickPicksCardView to its layout. The constructor fills the card's view fields, sends
 * contact and skip clicks and favorite touches to the card, and loads an animation, a color and
 * three strings from the source view's context. unbind sets every view field to null and removes
 * the three listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks;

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

  /**
   * These three fields hold the contact, skip and favorite buttons, in that order, so unbind can
   * remove their listeners.
   */
  public View view7f0a0232;

  public View view7f0a0242;

  public View view7f0a0238;

  public QuickPicksCardView_ViewBinding(final QuickPicksCardView target, View source) {
    this.target = target;

    View view;
    target.image = (ImageView) source.findViewById(R.id.quick_picks_image);
    target.displayName = (TextView) source.findViewById(R.id.quick_picks_display_name);
    target.price = (TextView) source.findViewById(R.id.quick_picks_price);
    target.location = (TextView) source.findViewById(R.id.quick_picks_location);
    target.mileage = (TextView) source.findViewById(R.id.quick_picks_mileage);
    view = source.findViewById(R.id.quick_picks_contact_button);
    // The same view is stored on the card as contactButton and kept here; the cast throws
    // ClassCastException if the layout's view is not a Button.
    target.contactButton = (Button) view;
    view7f0a0232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLeadSubmitClick();
      }
    });
    target.contactTextView = (TextView) source.findViewById(R.id.quick_picks_contact_text_view);
    target.contactProgressBar = (ProgressBar) source.findViewById(R.id.quick_picks_contact_progress);
    view = source.findViewById(R.id.quick_picks_skip_button);
    target.skipButton = (Button) view;
    view7f0a0242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClick();
      }
    });
    target.skipIcon = (ImageView) source.findViewById(R.id.skip_icon);
    target.favoriteIcon = (ImageView) source.findViewById(R.id.quick_picks_favorite_icon);
    view = source.findViewById(R.id.quick_picks_favorite_button);
    view7f0a0238 = view;
    // A touch listener is used instead of a click listener, so onFavoriteTouch receives every
    // MotionEvent (down, move, up); returning true consumes each one, and the view gets no click
    // of its own.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        target.onFavoriteTouch(event);
        return true;
      }
    });

    // These values are read once per binding from the source view's context; unbind leaves them
    // set because they are not views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bouncy_scale_up);
    target.redColor = ContextCompat.getColor(context, R.color.autolist_red);
    target.skipText = res.getString(R.string.skip);
    target.contactText = res.getString(R.string.one_tap_contact);
    target.contactedText = res.getString(R.string.contacted_quick_picks);
  }

  @Override
  public void unbind() {
    QuickPicksCardView target = this.target;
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

    // Each listener is removed before its field is cleared, so the views stop calling back into
    // the unbound card.
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
    view7f0a0242.setOnClickListener(null);
    view7f0a0242 = null;
    view7f0a0238.setOnTouchListener(null);
    view7f0a0238 = null;
  }
}
