/*
 * Gives typed access to the views of the fragment_make_model layout: a clear-filter ImageButton,
 * an EditText filter, a ProgressBar and a RecyclerView, all under a RelativeLayout root. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order. It builds the holder only once all four are found, and otherwise
 * passes the first absent id, by resource name, to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentMakeModelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton makeModelClearFilterButton;

  @NonNull
  public final EditText makeModelFilter;

  @NonNull
  public final ProgressBar makeModelProgress;

  @NonNull
  public final RecyclerView makeModelRecyclerView;

  /**
   * Private, so instances come only from bind, and only after all four lookups have returned
   * non-null.
   */
  private FragmentMakeModelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton makeModelClearFilterButton, @NonNull EditText makeModelFilter,
      @NonNull ProgressBar makeModelProgress, @NonNull RecyclerView makeModelRecyclerView) {
    this.rootView = rootView;
    this.makeModelClearFilterButton = makeModelClearFilterButton;
    this.makeModelFilter = makeModelFilter;
    this.makeModelProgress = makeModelProgress;
    this.makeModelRecyclerView = makeModelRecyclerView;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's RelativeLayout root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMakeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static FragmentMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies layout params, and attaching is
    // done by hand below, where a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_make_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMakeModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block while id still holds that lookup's id; the success
    // path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.make_model_clear_filter_button;
      ImageButton makeModelClearFilterButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (makeModelClearFilterButton == null) {
        break missingId;
      }

      id = R.id.make_model_filter;
      EditText makeModelFilter = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (makeModelFilter == null) {
        break missingId;
      }

      id = R.id.make_model_progress;
      ProgressBar makeModelProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (makeModelProgress == null) {
        break missingId;
      }

      id = R.id.make_model_recycler_view;
      RecyclerView makeModelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (makeModelRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here instead of reaching the missing-id report.
      return new FragmentMakeModelBinding((RelativeLayout) rootView, makeModelClearFilterButton,
          makeModelFilter, makeModelProgress, makeModelRecyclerView);
    }
    // getResourceName yields the package:type/entry form; e.g. if make_model_filter is absent, id
    // was set to R.id.make_model_filter just before the break, so that entry ends the message and
    // the make_model_progress lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
