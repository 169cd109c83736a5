/*
 * Binds the fragment_inactive_vehicles layout, whose root must be a ConstraintLayout, to a nested
 * divider binding, a RecyclerView and two TextViews. Both inflate overloads end in bind(), which
 * checks the children in the order divider, list, subtitle, title. It throws a
 * NullPointerException naming the first missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class FragmentInactiveVehiclesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerLighterGrayBinding divider;

  @NonNull
  public final RecyclerView inactiveVehicleRecyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentInactiveVehiclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerLighterGrayBinding divider,
      @NonNull RecyclerView inactiveVehicleRecyclerView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.inactiveVehicleRecyclerView = inactiveVehicleRecyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInactiveVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view stays detached and no parent is available to supply
    // layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInactiveVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself. Attaching happens separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inactive_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInactiveVehiclesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider view is wrapped in its own binding right after it is found, before the
      // remaining lookups; if a later child is missing, this wrapper is simply dropped.
      DividerLighterGrayBinding binding_divider = DividerLighterGrayBinding.bind(divider);

      id = R.id.inactiveVehicleRecyclerView;
      RecyclerView inactiveVehicleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveVehicleRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout root is not a
      // ConstraintLayout.
      return new FragmentInactiveVehiclesBinding((ConstraintLayout) rootView, binding_divider,
          inactiveVehicleRecyclerView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
