/*
 * Binds a bar made of a save-search button and a vehicle count text. inflate adds the layout's
 * views directly into the given parent and then binds that parent, so parent becomes the binding's
 * root. bind can also take any view that already contains both children.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import androidx.viewbinding.ViewBindings;

public final class SavedSearchBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ALButton saveSearchButton;

  @NonNull
  public final TextView vehicleCount;

  private SavedSearchBarBinding(@NonNull View rootView, @NonNull ALButton saveSearchButton,
      @NonNull TextView vehicleCount) {
    this.rootView = rootView;
    this.saveSearchButton = saveSearchButton;
    this.vehicleCount = vehicleCount;
  }

  @NonNull
  public static SavedSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because the inflated views need a
    // container, and that container becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent and
    // stores it, not the view this call returns.
    inflater.inflate(R.layout.saved_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SavedSearchBarBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.saveSearchButton;
      ALButton saveSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      id = R.id.vehicleCount;
      TextView vehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCount == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type can serve as the root.
      return new SavedSearchBarBinding(rootView, saveSearchButton, vehicleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
