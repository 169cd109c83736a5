/*
 * Binds a QuickPicksCardView to views found under a source view, wires its contact, skip and
 * favorite buttons, then loads the animation, color and strings the card uses. The constructor
 * fills the target's fields. The click handlers read those fields only when a click arrives, so
 * views bound after a listener is set are in place by then. Contact disables its button and swaps
 * the label for a progress bar before posting two delayed tasks, while skip and favorite both
 * drive the one shared scale-up animation. unbind clears the view fields, detaches all three
 * listeners and fails if called twice.
 */
package com.valrilor.autolist.quickpicks;

import android.content.Context;
import android.content.res.Resources;
import android.view.HapticFeedbackConstants;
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

import unnamed.e;

public final class QuickPicksCardView_ViewBinding implements Unbinder {
  public QuickPicksCardView target;

  /**
   * Kept so unbind can detach the contact button's listener; the two fields below serve the skip
   * and favorite buttons the same way.
   */
  public View view7f0a0269;

  public View view7f0a0278;

  public View view7f0a026e;

  public QuickPicksCardView_ViewBinding(final QuickPicksCardView target, View source) {
    this.target = target;

    View view;
    target.image = (ImageView) source.findViewById(R.id.quick_picks_image);
    target.displayName = (TextView) source.findViewById(R.id.quick_picks_display_name);
    target.price = (TextView) source.findViewById(R.id.quick_picks_price);
    target.location = (TextView) source.findViewById(R.id.quick_picks_location);
    target.mileage = (TextView) source.findViewById(R.id.quick_picks_mileage);
    view = source.findViewById(R.id.quick_picks_contact_button);
    target.contactButton = (Button) view;
    view7f0a0269 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks. Only the notification
    // depends on a listener being set; the haptic feedback, disabling and label-to-spinner swap
    // run either way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        QuickPicksCardView.InteractionListener listener = target.listener;
        if (listener != null) {
          listener.submitLead();
        }
        target.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        target.contactButton.setEnabled(false);
        target.animationUtils.fadeViewOut(target.contactTextView);
        target.animationUtils.fadeViewIn(target.contactProgressBar);
        // Two tasks go on the card's handler, one after 1000 ms and one after 1700 ms, each built
        // with the card and a different first argument, 0 and then 1.
        target.postHandler.postDelayed(new e(0, target), 1000L);
        target.postHandler.postDelayed(new e(1, target), 1700L);
      }
    });
    target.contactTextView = (TextView) source.findViewById(R.id.quick_picks_contact_text_view);
    target.contactProgressBar = (ProgressBar) source.findViewById(R.id.quick_picks_contact_progress);
    view = source.findViewById(R.id.quick_picks_skip_button);
    target.skipButton = (Button) view;
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The animation listener is replaced on every click because scaleUpAnimation is a single
        // instance that the favorite handler also reconfigures; clearing the label leaves only the
        // skip icon showing while it scales.
        target.scaleUpAnimation.setAnimationListener(new QuickPicksCardView$onSkipClick$1(target));
        target.skipButton.setText("");
        target.skipIcon.setAlpha(1.0F);
        target.skipIcon.startAnimation(target.scaleUpAnimation);
      }
    });
    target.skipIcon = (ImageView) source.findViewById(R.id.skip_icon);
    target.favoriteIcon = (ImageView) source.findViewById(R.id.quick_picks_favorite_icon);
    view = source.findViewById(R.id.quick_picks_favorite_button);
    // The favorite button is not stored on the card; only this binding holds it, for unbinding.
    view7f0a026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // The favorited state is set to true before the animation starts, not in the animation
        // listener.
        target.setFavorited(true);
        target.scaleUpAnimation.setAnimationListener(new QuickPicksCardView$onFavoriteTouch$1(target));
        target.favoriteIcon.startAnimation(target.scaleUpAnimation);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Loaded after the listeners are attached, which works because they only read it when clicked.
    target.scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bouncy_scale_up);
    target.redColor = ContextCompat.a(context, R.color.autolist_red);
    target.skipText = res.getString(R.string.skip);
    target.contactText = res.getString(R.string.one_tap_contact);
    target.contactedText = res.getString(R.string.contacted_quick_picks);
  }

  @Override
  public void unbind() {
    QuickPicksCardView target = this.target;
    // A second unbind throws, since target is nulled on the first.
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

    // Listeners are removed through the binding's own references because the card's button fields
    // were nulled just above and the favorite button was never stored on the card.
    view7f0a0269.setOnClickListener(null);
    view7f0a0269 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
  }
}
