/*
 * Gives typed access to the fragment_monthly_payment_voc layout. Under a ConstraintLayout root sit
 * an addToTradeIn ALButton, a close image, a FrameLayout named ctaArea, a ValuationListimateView,
 * a VinLicensePlateFormView, a title and subtitle, and two constraint Groups. inflate builds the
 * tree and forwards its root to bind, which resolves the nine children in field order. bind builds
 * the holder only when all nine exist, and otherwise sends the first absent id's resource name to
 * Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentMonthlyPaymentVocBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton addToTradeInButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout ctaArea;

  /**
   * A ValuationListimateView; its lookup casts to that type, so the layout must hold that view or
   * a subclass under this id.
   */
  @NonNull
  public final ValuationListimateView listimateView;

  /**
   * A ConstraintLayout Group: it references other views by id, and a visibility set on it reaches
   * all of them together; vocTradeInViews below works the same way.
   */
  @NonNull
  public final Group listimateViews;

  @NonNull
  public final VinLicensePlateFormView vinLicensePlateFormView;

  @NonNull
  public final TextView vocSubtitle;

  @NonNull
  public final TextView vocTitle;

  @NonNull
  public final Group vocTradeInViews;

  /**
   * Besides the root, two TextViews and two Groups share a type, so keeping vocSubtitle before
   * vocTitle and listimateViews before vocTradeInViews at the call in bind matters.
   */
  private FragmentMonthlyPaymentVocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton addToTradeInButton, @NonNull ImageView closeButton,
      @NonNull FrameLayout ctaArea, @NonNull ValuationListimateView listimateView,
      @NonNull Group listimateViews, @NonNull VinLicensePlateFormView vinLicensePlateFormView,
      @NonNull TextView vocSubtitle, @NonNull TextView vocTitle, @NonNull Group vocTradeInViews) {
    this.rootView = rootView;
    this.addToTradeInButton = addToTradeInButton;
    this.closeButton = closeButton;
    this.ctaArea = ctaArea;
    this.listimateView = listimateView;
    this.listimateViews = listimateViews;
    this.vinLicensePlateFormView = vinLicensePlateFormView;
    this.vocSubtitle = vocSubtitle;
    this.vocTitle = vocTitle;
    this.vocTradeInViews = vocTradeInViews;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMonthlyPaymentVocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_monthly_payment_voc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMonthlyPaymentVocBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return with id unchanged, so the code after this block always
    // knows which id failed.
    missingId: {
      id = R.id.addToTradeInButton;
      ALButton addToTradeInButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (addToTradeInButton == null) {
        break missingId;
      }

      // The closeButton id also appears in other bindings; each binding searches only beneath its
      // own root, so the ids do not clash.
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaArea;
      FrameLayout ctaArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctaArea == null) {
        break missingId;
      }

      id = R.id.listimateView;
      ValuationListimateView listimateView = (ValuationListimateView) ViewBindings.findChildViewById(rootView, id);
      if (listimateView == null) {
        break missingId;
      }

      // listimateViews differs from the listimateView id above by one letter; they are separate
      // ids with different types, a Group here and a ValuationListimateView there.
      id = R.id.listimateViews;
      Group listimateViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (listimateViews == null) {
        break missingId;
      }

      id = R.id.vinLicensePlateFormView;
      VinLicensePlateFormView vinLicensePlateFormView = (VinLicensePlateFormView) ViewBindings.findChildViewById(rootView, id);
      if (vinLicensePlateFormView == null) {
        break missingId;
      }

      id = R.id.vocSubtitle;
      TextView vocSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vocSubtitle == null) {
        break missingId;
      }

      id = R.id.vocTitle;
      TextView vocTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vocTitle == null) {
        break missingId;
      }

      id = R.id.vocTradeInViews;
      Group vocTradeInViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (vocTradeInViews == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentMonthlyPaymentVocBinding((ConstraintLayout) rootView, addToTradeInButton,
          closeButton, ctaArea, listimateView, listimateViews, vinLicensePlateFormView, vocSubtitle,
          vocTitle, vocTradeInViews);
    }
    // E.g. with ctaArea missing, id holds R.id.ctaArea and the message ends with its
    // package:type/entry name, while the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
