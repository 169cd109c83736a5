/*
 * Binds the owner-count filter: a title, a start label and a nested single range slider, all
 * children of the root. inflate places the layout's views into the supplied parent and binds that
 * parent, while bind can be called on any root that already holds these ids. Each lookup must
 * succeed in turn, and the slider view is converted to its own binding as soon as it is found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterViewOwnersBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ownersTitle;

  @NonNull
  public final SingleRangeSliderBinding singleRangeSlider;

  @NonNull
  public final TextView startOwner;

  private FilterViewOwnersBinding(@NonNull View rootView, @NonNull TextView ownersTitle,
      @NonNull SingleRangeSliderBinding singleRangeSlider, @NonNull TextView startOwner) {
    this.rootView = rootView;
    this.ownersTitle = ownersTitle;
    this.singleRangeSlider = singleRangeSlider;
    this.startOwner = startOwner;
  }

  @NonNull
  public static FilterViewOwnersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail with the word parent, and null is returned
    // before any inflation.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // With a non-null root this inflate attaches the views to parent, so parent is the view
    // searched by bind.
    inflater.inflate(R.layout.filter_view_owners, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterViewOwnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ownersTitle;
      TextView ownersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownersTitle == null) {
        break missingId;
      }

      id = R.id.singleRangeSlider;
      View singleRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (singleRangeSlider == null) {
        break missingId;
      }
      SingleRangeSliderBinding binding_singleRangeSlider = SingleRangeSliderBinding.bind(singleRangeSlider);

      // This is the last lookup, so if it fails the reported name is that of startOwner, after the
      // title and slider have both been found.
      id = R.id.startOwner;
      TextView startOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startOwner == null) {
        break missingId;
      }

      return new FilterViewOwnersBinding(rootView, ownersTitle, binding_singleRangeSlider,
          startOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
