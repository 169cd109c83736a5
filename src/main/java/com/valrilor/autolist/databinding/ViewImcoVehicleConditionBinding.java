/*
 * Binds the vehicle-condition layout: a details text view, a RecyclerView for the questions and a
 * submit button of the app's own ALButton type. inflate attaches the layout's views to the given
 * parent and passes that parent to bind, so rootView is then the parent rather than the layout's
 * top view. bind resolves the three IDs in order and throws on the first one it cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoVehicleConditionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imcoContactReceiveOfferDetails;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final ALButton submitButton;

  private ViewImcoVehicleConditionBinding(@NonNull View rootView,
      @NonNull TextView imcoContactReceiveOfferDetails,
      @NonNull RecyclerView questionsRecyclerView, @NonNull ALButton submitButton) {
    this.rootView = rootView;
    this.imcoContactReceiveOfferDetails = imcoContactReceiveOfferDetails;
    this.questionsRecyclerView = questionsRecyclerView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ViewImcoVehicleConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imcoContactReceiveOfferDetails;
      TextView imcoContactReceiveOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (imcoContactReceiveOfferDetails == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The found view is cast to ALButton on assignment, so a view with this ID but of another
      // type fails with ClassCastException rather than with the missing-view error.
      ALButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ViewImcoVehicleConditionBinding(rootView, imcoContactReceiveOfferDetails,
          questionsRecyclerView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoVehicleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is only an annotation and does not stop a null argument at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_imco_vehicle_condition, parent);
    return bind(parent);
  }
}
