/*
 * Binds the fragment_my_garage_voc layout, a ConstraintLayout holding a close button, a title, a
 * subtitle and a VinLicensePlateFormView. inflate creates the tree and delegates to bind, which
 * looks up four children by id and aborts on the first missing one. The root is stored twice: as
 * the private rootView behind getRoot and as the public myGarageVocDialog field.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyGarageVocBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final ConstraintLayout myGarageVocDialog;

  @NonNull
  public final TextView myGarageVocSubtitle;

  @NonNull
  public final TextView myGarageVocTitle;

  @NonNull
  public final VinLicensePlateFormView vinLicensePlateFormView;

  private FragmentMyGarageVocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout myGarageVocDialog,
      @NonNull TextView myGarageVocSubtitle, @NonNull TextView myGarageVocTitle,
      @NonNull VinLicensePlateFormView vinLicensePlateFormView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.myGarageVocDialog = myGarageVocDialog;
    this.myGarageVocSubtitle = myGarageVocSubtitle;
    this.myGarageVocTitle = myGarageVocTitle;
    this.vinLicensePlateFormView = vinLicensePlateFormView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGarageVocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root manually keeps the parent's layout parameters while
    // letting bind receive the inflated root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_garage_voc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGarageVocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken from the root directly instead of by lookup, so it never sets id and can never be
      // the reported missing view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout myGarageVocDialog = (ConstraintLayout) rootView;

      id = R.id.myGarageVocSubtitle;
      TextView myGarageVocSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (myGarageVocSubtitle == null) {
        break missingId;
      }

      id = R.id.myGarageVocTitle;
      TextView myGarageVocTitle = ViewBindings.findChildViewById(rootView, id);
      if (myGarageVocTitle == null) {
        break missingId;
      }

      id = R.id.vinLicensePlateFormView;
      VinLicensePlateFormView vinLicensePlateFormView = ViewBindings.findChildViewById(rootView, id);
      if (vinLicensePlateFormView == null) {
        break missingId;
      }

      return new FragmentMyGarageVocBinding((ConstraintLayout) rootView, closeButton,
          myGarageVocDialog, myGarageVocSubtitle, myGarageVocTitle, vinLicensePlateFormView);
    }
    // If the subtitle was the first absent view, id still holds R.id.myGarageVocSubtitle and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
