/*
 * Gives typed access to the header and body text views of a drivetrain info segment layout.
 * inflate builds the layout from its resource, optionally adds it to a parent, then hands the root
 * to bind. bind looks up both text views and either returns a binding holding them or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class FragmentSurveyDrivetrainInfoSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drivetrainInfoSegmentBody;

  @NonNull
  public final TextView drivetrainInfoSegmentHeader;

  private FragmentSurveyDrivetrainInfoSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drivetrainInfoSegmentBody, @NonNull TextView drivetrainInfoSegmentHeader) {
    this.rootView = rootView;
    this.drivetrainInfoSegmentBody = drivetrainInfoSegmentBody;
    this.drivetrainInfoSegmentHeader = drivetrainInfoSegmentHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDrivetrainInfoSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; passing parent still lets its layout parameters apply,
    // and the view is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_survey_drivetrain_info_segment, parent, false);
    if (attachToParent) {
      // attachToParent true therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDrivetrainInfoSegmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run body then header, so if both are absent the message names the body view.
    missingId: {
      id = R.id.drivetrainInfoSegmentBody;
      TextView drivetrainInfoSegmentBody = ViewBindings.findChildViewById(rootView, id);
      if (drivetrainInfoSegmentBody == null) {
        break missingId;
      }

      id = R.id.drivetrainInfoSegmentHeader;
      TextView drivetrainInfoSegmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (drivetrainInfoSegmentHeader == null) {
        break missingId;
      }

      return new FragmentSurveyDrivetrainInfoSegmentBinding((ConstraintLayout) rootView,
          drivetrainInfoSegmentBody, drivetrainInfoSegmentHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
