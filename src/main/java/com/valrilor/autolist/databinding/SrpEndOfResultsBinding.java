/*
 * Wraps an already inflated end-of-results view and exposes its four required children as typed,
 * final fields, so callers never look them up by id themselves. The only entry point is bind. It
 * searches below the given root for each id in a fixed order and builds the instance only when all
 * four are found. The first id that is missing is reported by name through Checks.fail instead.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class SrpEndOfResultsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ALButton backToTopButton;

  @NonNull
  public final TextView endOfResultsTitle;

  @NonNull
  public final ConstraintLayout endOfVehiclesWrapper;

  @NonNull
  public final ALButton expandSearchButtonSrp;

  private SrpEndOfResultsBinding(@NonNull View rootView, @NonNull ALButton backToTopButton,
      @NonNull TextView endOfResultsTitle, @NonNull ConstraintLayout endOfVehiclesWrapper,
      @NonNull ALButton expandSearchButtonSrp) {
    this.rootView = rootView;
    this.backToTopButton = backToTopButton;
    this.endOfResultsTitle = endOfResultsTitle;
    this.endOfVehiclesWrapper = endOfVehiclesWrapper;
    this.expandSearchButtonSrp = expandSearchButtonSrp;
  }

  @NonNull
  public static SrpEndOfResultsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was just searched for. For example, if backToTopButton is found but
    // endOfResultsTitle is not, id is R.id.endOfResultsTitle when the block exits, and that name
    // goes into the message.
    missingId: {
      id = R.id.backToTopButton;
      ALButton backToTopButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      id = R.id.endOfResultsTitle;
      TextView endOfResultsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endOfResultsTitle == null) {
        break missingId;
      }

      id = R.id.end_of_vehicles_wrapper;
      ConstraintLayout endOfVehiclesWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (endOfVehiclesWrapper == null) {
        break missingId;
      }

      id = R.id.expandSearchButtonSrp;
      ALButton expandSearchButtonSrp = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (expandSearchButtonSrp == null) {
        break missingId;
      }

      return new SrpEndOfResultsBinding(rootView, backToTopButton, endOfResultsTitle,
          endOfVehiclesWrapper, expandSearchButtonSrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
