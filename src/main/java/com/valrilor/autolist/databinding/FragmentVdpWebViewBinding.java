/*
 * Holds typed references to the children of one inflated layout under a ConstraintLayout root:
 * title, mileage and city/state text, a close button, three divider views, an ALButton and a
 * container for a nested fragment. bind is the only way to get an instance. It looks up each child
 * by resource id in a fixed order and passes the results to the private constructor. The object
 * keeps nothing but these final references, so it is only as current as the view tree it was bound
 * to.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVdpWebViewBinding {
  /**
   * The view passed to bind, stored after being cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityStateView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView mileageView;

  @NonNull
  public final ALButton submitLeadButton;

  @NonNull
  public final View trayDivider;

  @NonNull
  public final FragmentContainerView webviewFragmentContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentVdpWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityStateView, @NonNull ImageButton closeButton,
      @NonNull TextView dialogTitle, @NonNull View divider, @NonNull View headerDivider,
      @NonNull TextView mileageView, @NonNull ALButton submitLeadButton, @NonNull View trayDivider,
      @NonNull FragmentContainerView webviewFragmentContainer) {
    this.rootView = rootView;
    this.cityStateView = cityStateView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.headerDivider = headerDivider;
    this.mileageView = mileageView;
    this.submitLeadButton = submitLeadButton;
    this.trayDivider = trayDivider;
    this.webviewFragmentContainer = webviewFragmentContainer;
  }

  /**
   * Expects the root of the matching layout. Each id is searched under rootView with
   * ViewBindings.findChildViewById, and the first one not found ends the search.
   */
  public static FragmentVdpWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls to the error path, while id
    // still holds the id being searched. For example, if only closeButton is absent, cityStateView
    // is found, id ends as R.id.closeButton and no later lookup runs.
    missingId: {
      id = R.id.cityStateView;
      // If the layout puts this id on a view that is not a TextView, the cast throws
      // ClassCastException here instead of reaching the missing-id message.
      TextView cityStateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityStateView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider, headerDivider and trayDivider are typed as plain View, so any view class with
      // these ids is accepted without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.mileageView;
      TextView mileageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileageView == null) {
        break missingId;
      }

      id = R.id.submitLeadButton;
      ALButton submitLeadButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (submitLeadButton == null) {
        break missingId;
      }

      id = R.id.trayDivider;
      View trayDivider = ViewBindings.findChildViewById(rootView, id);
      if (trayDivider == null) {
        break missingId;
      }

      id = R.id.webviewFragmentContainer;
      FragmentContainerView webviewFragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (webviewFragmentContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentVdpWebViewBinding((ConstraintLayout) rootView, cityStateView, closeButton,
          dialogTitle, divider, headerDivider, mileageView, submitLeadButton, trayDivider,
          webviewFragmentContainer);
    }
    // getResourceName yields the qualified form, e.g. com.valrilor.autolist:id/mileageView, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Checks.fail returns normally, in which case the caller gets null instead of
    // a binding.
    return null;
  }
}
