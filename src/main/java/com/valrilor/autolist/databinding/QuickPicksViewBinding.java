/*
 * Binds the quick picks screen layout, a ConstraintLayout root holding a card stack, progress bar,
 * close button, swipe icons, several texts and three Group helpers. inflate builds the layout from
 * R.layout.quick_picks_view and passes the new root to bind, which finds sixteen required
 * descendants in a fixed order and either constructs the binding or reports the first missing id
 * through Checks.fail. The fields are public and final, so a binding describes one inflated
 * hierarchy for its whole life.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class QuickPicksViewBinding {
  private final ConstraintLayout rootView;

  public final TextView foundMoreDescription;

  public final TextView foundMoreTitle;

  /**
   * foundMoreViews, loadedQuickPicksViews and postLeadViews are ConstraintLayout Group helpers;
   * they are Views found by id like any other child, so each is required.
   */
  public final Group foundMoreViews;

  public final ImageView leftSwipeIcon;

  public final Group loadedQuickPicksViews;

  public final Group postLeadViews;

  /**
   * CardStackView comes from an external card stack library, so the id must be declared with that
   * class in the layout for the cast in bind to succeed.
   */
  public final CardStackView quickPicksCardStack;

  public final ImageView quickPicksCheck;

  public final ImageButton quickPicksCloseButton;

  public final ProgressBar quickPicksProgress;

  public final TextView quickPicksText;

  public final TextView quickPicksTitle;

  public final ImageView rightSwipeIcon;

  public final ScrollView scrollContainer;

  /**
   * Typed as plain View because bind applies no narrower cast, so only View members are available
   * without a further cast.
   */
  public final View sellerContactedTextBottomLine;

  public final TextView similarListingsTitle;

  private QuickPicksViewBinding(ConstraintLayout rootView,
      TextView foundMoreDescription, TextView foundMoreTitle,
      Group foundMoreViews, ImageView leftSwipeIcon,
      Group loadedQuickPicksViews, Group postLeadViews,
      CardStackView quickPicksCardStack, ImageView quickPicksCheck,
      ImageButton quickPicksCloseButton, ProgressBar quickPicksProgress,
      TextView quickPicksText, TextView quickPicksTitle,
      ImageView rightSwipeIcon, ScrollView scrollContainer,
      View sellerContactedTextBottomLine, TextView similarListingsTitle) {
    this.rootView = rootView;
    this.foundMoreDescription = foundMoreDescription;
    this.foundMoreTitle = foundMoreTitle;
    this.foundMoreViews = foundMoreViews;
    this.leftSwipeIcon = leftSwipeIcon;
    this.loadedQuickPicksViews = loadedQuickPicksViews;
    this.postLeadViews = postLeadViews;
    this.quickPicksCardStack = quickPicksCardStack;
    this.quickPicksCheck = quickPicksCheck;
    this.quickPicksCloseButton = quickPicksCloseButton;
    this.quickPicksProgress = quickPicksProgress;
    this.quickPicksText = quickPicksText;
    this.quickPicksTitle = quickPicksTitle;
    this.rightSwipeIcon = rightSwipeIcon;
    this.scrollContainer = scrollContainer;
    this.sellerContactedTextBottomLine = sellerContactedTextBottomLine;
    this.similarListingsTitle = similarListingsTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuickPicksViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation; addView runs
    // only when attachToParent is true, which needs a non-null parent, and bind then receives the
    // inflated root either way.
    View root = inflater.inflate(R.layout.quick_picks_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuickPicksViewBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup so that leaving this labelled block with break keeps the
    // failing id; for example, if the progress bar and the title are both absent, the progress
    // bar's id is reported because it is searched first.
    missingId: {
      id = R.id.foundMoreDescription;
      TextView foundMoreDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foundMoreDescription == null) {
        break missingId;
      }

      id = R.id.foundMoreTitle;
      TextView foundMoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foundMoreTitle == null) {
        break missingId;
      }

      id = R.id.foundMoreViews;
      Group foundMoreViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (foundMoreViews == null) {
        break missingId;
      }

      id = R.id.left_swipe_icon;
      ImageView leftSwipeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftSwipeIcon == null) {
        break missingId;
      }

      id = R.id.loaded_quick_picks_views;
      Group loadedQuickPicksViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loadedQuickPicksViews == null) {
        break missingId;
      }

      id = R.id.postLeadViews;
      Group postLeadViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (postLeadViews == null) {
        break missingId;
      }

      id = R.id.quick_picks_card_stack;
      // findChildViewById searches only below the root, and the cast throws ClassCastException if
      // the view under this id is of another class.
      CardStackView quickPicksCardStack = (CardStackView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksCardStack == null) {
        break missingId;
      }

      id = R.id.quick_picks_check;
      ImageView quickPicksCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksCheck == null) {
        break missingId;
      }

      id = R.id.quick_picks_close_button;
      ImageButton quickPicksCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksCloseButton == null) {
        break missingId;
      }

      id = R.id.quick_picks_progress;
      ProgressBar quickPicksProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksProgress == null) {
        break missingId;
      }

      id = R.id.quick_picks_text;
      TextView quickPicksText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksText == null) {
        break missingId;
      }

      id = R.id.quick_picks_title;
      TextView quickPicksTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksTitle == null) {
        break missingId;
      }

      id = R.id.right_swipe_icon;
      ImageView rightSwipeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeIcon == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.seller_contacted_text_bottom_line;
      // No cast is applied, so any View type under this id satisfies the binding.
      View sellerContactedTextBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (sellerContactedTextBottomLine == null) {
        break missingId;
      }

      id = R.id.similar_listings_title;
      TextView similarListingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (similarListingsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // class fails here with ClassCastException instead of a missing-id report.
      return new QuickPicksViewBinding((ConstraintLayout) rootView, foundMoreDescription,
          foundMoreTitle, foundMoreViews, leftSwipeIcon, loadedQuickPicksViews, postLeadViews,
          quickPicksCardStack, quickPicksCheck, quickPicksCloseButton, quickPicksProgress,
          quickPicksText, quickPicksTitle, rightSwipeIcon, scrollContainer,
          sellerContactedTextBottomLine, similarListingsTitle);
    }
    // getResourceName returns the full package:type/entry name, which turns the integer id into a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
