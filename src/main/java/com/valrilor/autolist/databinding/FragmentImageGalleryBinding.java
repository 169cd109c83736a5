/*
 * Binds the image gallery fragment layout, either by inflating it or from an existing root.
 * inflate builds the view tree and then hands it to bind. bind finds the call-to-action tray and
 * the recycler view and treats the root itself as imageGalleryView. It throws a
 * NullPointerException naming the first required child it cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.onetapcontact.LeadCtaTray;

import androidx.viewbinding.ViewBindings;

public final class FragmentImageGalleryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeadCtaTray ctaControls;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ConstraintLayout imageGalleryView;

  private FragmentImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeadCtaTray ctaControls, @NonNull RecyclerView galleryRecyclerView,
      @NonNull ConstraintLayout imageGalleryView) {
    this.rootView = rootView;
    this.ctaControls = ctaControls;
    this.galleryRecyclerView = galleryRecyclerView;
    this.imageGalleryView = imageGalleryView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. That way the add below happens at most once.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    // A null parent is fine when attachToParent is false, but with true the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.ctaControls;
      LeadCtaTray ctaControls = (LeadCtaTray) ViewBindings.findChildViewById(rootView, id);
      if (ctaControls == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      // The same object as rootView. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout imageGalleryView = (ConstraintLayout) rootView;

      return new FragmentImageGalleryBinding((ConstraintLayout) rootView, ctaControls,
          galleryRecyclerView, imageGalleryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
