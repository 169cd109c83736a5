/*
 * Collects the details text, status image and summary text of one vehicle history entry. inflate
 * attaches the entry layout to a parent and binds against that parent. bind resolves the three ids
 * in order and reports the first missing one by resource name.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewVehicleHistoryItemBinding {
  private final View rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView summary;

  private ViewVehicleHistoryItemBinding(@NonNull View rootView, @NonNull TextView details,
      @NonNull ImageView statusImage, @NonNull TextView summary) {
    this.rootView = rootView;
    this.details = details;
    this.statusImage = statusImage;
    this.summary = summary;
  }

  @NonNull
  public static ViewVehicleHistoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path after the labeled block names exactly the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ViewVehicleHistoryItemBinding(rootView, details, statusImage, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewVehicleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      inflater.inflate(R.layout.view_vehicle_history_item, parent);
      // parent already holds the inflated children, so binding it finds them; a null parent never
      // gets here and goes to Checks.fail("parent") instead.
      return bind(parent);
    }
    Checks.fail("parent");
    return null;
  }
}
