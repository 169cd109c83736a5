/*
 * Holds typed references to the views of the fragment_multi_make_model layout, so callers can
 * reach them without repeated id lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id in a fixed order and builds the holder only when every one is found. The root is cast to
 * ConstraintLayout and returned by getRoot, and each public field refers to a view inside that
 * same tree.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentMultiMakeModelBinding {
  /**
   * Kept private so the root is reached only through getRoot; it is the view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout multiMakeModelFilterItemViewList;

  @NonNull
  public final ScrollView multiMakeModelFilterScrollView;

  @NonNull
  public final TextView multiMakeModelTitle;

  @NonNull
  public final ALButton searchButton;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentMultiMakeModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView closeButton,
      @NonNull LinearLayout multiMakeModelFilterItemViewList,
      @NonNull ScrollView multiMakeModelFilterScrollView,
      @NonNull TextView multiMakeModelTitle, @NonNull ALButton searchButton,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.multiMakeModelFilterItemViewList = multiMakeModelFilterItemViewList;
    this.multiMakeModelFilterScrollView = multiMakeModelFilterScrollView;
    this.multiMakeModelTitle = multiMakeModelTitle;
    this.searchButton = searchButton;
    this.topDivider = topDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent still
    // supplies layout parameters while the add happens explicitly below. Passing attachToParent
    // true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_multi_make_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned holder refers to the views now inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMultiMakeModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that failed.
      // Reordering the lookups changes which id is reported when several views are absent.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.multiMakeModelFilterItemViewList;
      LinearLayout multiMakeModelFilterItemViewList = ViewBindings.findChildViewById(rootView, id);
      if (multiMakeModelFilterItemViewList == null) {
        break missingId;
      }

      id = R.id.multiMakeModelFilterScrollView;
      ScrollView multiMakeModelFilterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (multiMakeModelFilterScrollView == null) {
        break missingId;
      }

      id = R.id.multiMakeModelTitle;
      TextView multiMakeModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiMakeModelTitle == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ALButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMultiMakeModelBinding((ConstraintLayout) rootView, bottomDivider,
          closeButton, multiMakeModelFilterItemViewList, multiMakeModelFilterScrollView,
          multiMakeModelTitle, searchButton, topDivider);
    }
    // getResourceName gives the full package:type/entry name rather than a bare integer. For
    // example, a missing close button is reported as a name ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
