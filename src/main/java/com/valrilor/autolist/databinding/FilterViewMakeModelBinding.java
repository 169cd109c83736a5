/*
 * Binds the make and model filter view: a divider, an EditText for filter text and a RecyclerView,
 * all found as children of one root. Here inflate puts the layout's views directly into the given
 * parent and then binds that parent, so the parent is the root this object refers to and must
 * already exist.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterViewMakeModelBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText filterTextBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FilterViewMakeModelBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull EditText filterTextBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterTextBar = filterTextBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FilterViewMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail with the word parent, and null is returned
    // without inflating anything.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind is given parent and not the inflated result.
    inflater.inflate(R.layout.filter_view_make_model, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterViewMakeModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is kept as a plain View, so a view of any class with this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterTextBar;
      EditText filterTextBar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (filterTextBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FilterViewMakeModelBinding(rootView, divider, filterTextBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
