/*
 * Binds the quick picks end card layout, a CardView root with a back button, an image and two text
 * views. inflate creates the layout from R.layout.quick_picks_end_card and hands it to bind, which
 * looks up four children by id and treats the root itself as the end card.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class QuickPicksEndCardBinding {
  private final CardView rootView;

  public final ALButton quickPicksBackButton;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  public final CardView quickPicksEndCard;

  public final ImageView quickPicksGasPump;

  public final TextView quickPicksLastCardText;

  public final TextView quickPicksLastCardTitle;

  private QuickPicksEndCardBinding(CardView rootView,
      ALButton quickPicksBackButton, CardView quickPicksEndCard,
      ImageView quickPicksGasPump, TextView quickPicksLastCardText,
      TextView quickPicksLastCardTitle) {
    this.rootView = rootView;
    this.quickPicksBackButton = quickPicksBackButton;
    this.quickPicksEndCard = quickPicksEndCard;
    this.quickPicksGasPump = quickPicksGasPump;
    this.quickPicksLastCardText = quickPicksLastCardText;
    this.quickPicksLastCardTitle = quickPicksLastCardTitle;
  }

  public static QuickPicksEndCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters; attaching is
    // done by addView only when asked, and bind always receives the new root.
    View root = inflater.inflate(R.layout.quick_picks_end_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuickPicksEndCardBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the child that was not found;
    // the end card itself is never reported because it is not looked up by id.
    missingId: {
      id = R.id.quick_picks_back_button;
      ALButton quickPicksBackButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksBackButton == null) {
        break missingId;
      }

      // The root view itself is the end card.
      CardView quickPicksEndCard = (CardView) rootView;

      // The root cast just above runs before this lookup, so a root that is not a CardView throws
      // ClassCastException before the remaining children are checked.
      id = R.id.quick_picks_gas_pump;
      ImageView quickPicksGasPump = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksGasPump == null) {
        break missingId;
      }

      id = R.id.quick_picks_last_card_text;
      TextView quickPicksLastCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksLastCardText == null) {
        break missingId;
      }

      id = R.id.quick_picks_last_card_title;
      TextView quickPicksLastCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksLastCardTitle == null) {
        break missingId;
      }

      return new QuickPicksEndCardBinding((CardView) rootView, quickPicksBackButton,
          quickPicksEndCard, quickPicksGasPump, quickPicksLastCardText, quickPicksLastCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
