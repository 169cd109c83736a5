/*
 * Binds the post-lead-dismissal layout's views, including one included sub-layout, into one object
 * of final fields. inflate builds the tree from R.layout.fragment_post_lead_dismissal and hands
 * the root to bind. bind looks up each required child in a fixed order and wraps the included view
 * in PostLeadDismissalViewBinding. It calls the private constructor only when every lookup
 * succeeded; otherwise it reports the first missing id through Checks.fail. The root is stored
 * twice: as rootView and as postLeadDismissalDialog.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentPostLeadDismissalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton keepShoppingButton;

  @NonNull
  public final FrameLayout keepShoppingButtonBarrier;

  @NonNull
  public final ValuationListimateView listimateView;

  @NonNull
  public final Group listimateViews;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout postLeadDismissalDialog;

  /**
   * The included layout, held as its own binding, so its children are reached through that
   * object's fields rather than through a raw View.
   */
  @NonNull
  public final PostLeadDismissalViewBinding postLeadDismissalView;

  @NonNull
  public final TextView postLeadTradeInSubtitle;

  @NonNull
  public final TextView postLeadTradeInTitle;

  @NonNull
  public final Group postLeadTradeInViews;

  @NonNull
  public final VinLicensePlateFormView vinLicensePlateFormView;

  private FragmentPostLeadDismissalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton keepShoppingButton, @NonNull FrameLayout keepShoppingButtonBarrier,
      @NonNull ValuationListimateView listimateView, @NonNull Group listimateViews,
      @NonNull ConstraintLayout postLeadDismissalDialog,
      @NonNull PostLeadDismissalViewBinding postLeadDismissalView,
      @NonNull TextView postLeadTradeInSubtitle, @NonNull TextView postLeadTradeInTitle,
      @NonNull Group postLeadTradeInViews, @NonNull VinLicensePlateFormView vinLicensePlateFormView) {
    this.rootView = rootView;
    this.keepShoppingButton = keepShoppingButton;
    this.keepShoppingButtonBarrier = keepShoppingButtonBarrier;
    this.listimateView = listimateView;
    this.listimateViews = listimateViews;
    this.postLeadDismissalDialog = postLeadDismissalDialog;
    this.postLeadDismissalView = postLeadDismissalView;
    this.postLeadTradeInSubtitle = postLeadTradeInSubtitle;
    this.postLeadTradeInTitle = postLeadTradeInTitle;
    this.postLeadTradeInViews = postLeadTradeInViews;
    this.vinLicensePlateFormView = vinLicensePlateFormView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the layout's own root is returned; addView attaches it only
   * on request. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPostLeadDismissalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_lead_dismissal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break leaves it naming the missing view. Example: if
   * postLeadTradeInTitle is absent, every earlier lookup and the nested bind have run, and the
   * message names postLeadTradeInTitle.
   */
  @NonNull
  public static FragmentPostLeadDismissalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keepShoppingButton;
      ALButton keepShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepShoppingButton == null) {
        break missingId;
      }

      id = R.id.keepShoppingButtonBarrier;
      FrameLayout keepShoppingButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (keepShoppingButtonBarrier == null) {
        break missingId;
      }

      id = R.id.listimateView;
      ValuationListimateView listimateView = ViewBindings.findChildViewById(rootView, id);
      if (listimateView == null) {
        break missingId;
      }

      id = R.id.listimateViews;
      // Group is a ConstraintLayout helper that is itself a View, so it is found by id like any
      // other child.
      Group listimateViews = ViewBindings.findChildViewById(rootView, id);
      if (listimateViews == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A non-ConstraintLayout root therefore
      // throws ClassCastException before the later children are checked.
      ConstraintLayout postLeadDismissalDialog = (ConstraintLayout) rootView;

      id = R.id.postLeadDismissalView;
      View postLeadDismissalView = ViewBindings.findChildViewById(rootView, id);
      if (postLeadDismissalView == null) {
        break missingId;
      }
      // The nested binding resolves the included layout's own children. This step runs only after
      // the included root itself was found.
      PostLeadDismissalViewBinding binding_postLeadDismissalView = PostLeadDismissalViewBinding.bind(postLeadDismissalView);

      id = R.id.postLeadTradeInSubtitle;
      TextView postLeadTradeInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (postLeadTradeInSubtitle == null) {
        break missingId;
      }

      id = R.id.postLeadTradeInTitle;
      TextView postLeadTradeInTitle = ViewBindings.findChildViewById(rootView, id);
      if (postLeadTradeInTitle == null) {
        break missingId;
      }

      id = R.id.postLeadTradeInViews;
      Group postLeadTradeInViews = ViewBindings.findChildViewById(rootView, id);
      if (postLeadTradeInViews == null) {
        break missingId;
      }

      id = R.id.vinLicensePlateFormView;
      VinLicensePlateFormView vinLicensePlateFormView = ViewBindings.findChildViewById(rootView, id);
      if (vinLicensePlateFormView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView and postLeadDismissalDialog
      // receive the same object.
      return new FragmentPostLeadDismissalBinding((ConstraintLayout) rootView, keepShoppingButton,
          keepShoppingButtonBarrier, listimateView, listimateViews, postLeadDismissalDialog,
          binding_postLeadDismissalView, postLeadTradeInSubtitle, postLeadTradeInTitle,
          postLeadTradeInViews, vinLicensePlateFormView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
