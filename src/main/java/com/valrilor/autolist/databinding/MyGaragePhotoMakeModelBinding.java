/*
 * Binds the photo-with-make-and-model layout, a ConstraintLayout holding a text view and a stock
 * vehicle image. inflate builds the view and passes it to bind, while bind alone can wrap a view
 * that already exists. Both children must be found, or binding fails with the missing id.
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

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MyGaragePhotoMakeModelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView makeModelTextView;

  @NonNull
  public final ImageView stockVehicleImage;

  private MyGaragePhotoMakeModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView makeModelTextView, @NonNull ImageView stockVehicleImage) {
    this.rootView = rootView;
    this.makeModelTextView = makeModelTextView;
    this.stockVehicleImage = stockVehicleImage;
  }

  @NonNull
  public static MyGaragePhotoMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_garage_photo_make_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGaragePhotoMakeModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is make_model_text_view while the field is makeModelTextView, so a failure
      // message shows the underscored resource name.
      id = R.id.make_model_text_view;
      TextView makeModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makeModelTextView == null) {
        break missingId;
      }

      id = R.id.stockVehicleImage;
      ImageView stockVehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stockVehicleImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a root of another type throws
      // ClassCastException only once its children were found.
      return new MyGaragePhotoMakeModelBinding((ConstraintLayout) rootView, makeModelTextView,
          stockVehicleImage);
    }
    // The id left by the failed lookup is turned into its resource name for the message, then null
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
