/*
 * Wraps the fragment_vehicle_comparison layout so callers reach its views through typed final
 * fields instead of repeated lookups. The path runs from inflate, which creates the view tree and
 * may attach it to a parent, to bind. bind resolves each of seven children by id and either builds
 * the binding or reports the first id it could not find. getRoot returns the ConstraintLayout that
 * bind was given.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.comparison.views.AiVerdictCardView;
import com.valrilor.autolist.comparison.views.VehicleComparisonCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleComparisonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiVerdictCardView aiVerdictCard;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final VehicleComparisonCardView comparisonCard;

  @NonNull
  public final ImageView comparisonIcon;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that instances come only from bind, after every child has been found and cast.
   */
  private FragmentVehicleComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiVerdictCardView aiVerdictCard, @NonNull ImageView closeButton,
      @NonNull VehicleComparisonCardView comparisonCard, @NonNull ImageView comparisonIcon,
      @NonNull Barrier headerBarrier, @NonNull TextView headerTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.aiVerdictCard = aiVerdictCard;
    this.closeButton = closeButton;
    this.comparisonCard = comparisonCard;
    this.comparisonIcon = comparisonIcon;
    this.headerBarrier = headerBarrier;
    this.headerTitle = headerTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable in the signature but must be non-null whenever attachToParent is true,
   * because addView is then called on it.
   */
  public static FragmentVehicleComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. If true were passed, inflate would
    // return parent itself and bind would search the wrong view. parent still supplies the layout
    // parameters for the new root.
    View root = inflater.inflate(R.layout.fragment_vehicle_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, never parent, so the lookups are scoped to this layout.
    return bind(root);
  }

  /**
   * All seven children must exist under rootView. Each is cast to its declared type, so a layout
   * that declares a different class for an id throws ClassCastException.
   */
  public static FragmentVehicleComparisonBinding bind(@NonNull View rootView) {
    int id;
    // On break, id holds the first id not found in lookup order. So if headerTitle and scrollView
    // are both missing, the message names headerTitle.
    missingId: {
      id = R.id.aiVerdictCard;
      AiVerdictCardView aiVerdictCard =
          (AiVerdictCardView) ViewBindings.findChildViewById(rootView, id);
      if (aiVerdictCard == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comparisonCard;
      VehicleComparisonCardView comparisonCard =
          (VehicleComparisonCardView) ViewBindings.findChildViewById(rootView, id);
      if (comparisonCard == null) {
        break missingId;
      }

      id = R.id.comparisonIcon;
      ImageView comparisonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (comparisonIcon == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      // A Barrier is a ConstraintLayout helper with no drawing of its own. It still has an id in
      // the tree, so it is required like any other child.
      Barrier headerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentVehicleComparisonBinding((ConstraintLayout) rootView, aiVerdictCard,
          closeButton, comparisonCard, comparisonIcon, headerBarrier, headerTitle, scrollView);
    }
    // Turns the missing id into its package:id/name form, e.g.
    // com.valrilor.autolist:id/comparisonIcon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Checks.fail returns normally; callers would then receive null.
    return null;
  }
}
