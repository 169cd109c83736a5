/*
 * Binds the views of the multi make-model tooltip layout so callers can reach its close button,
 * body, pointer and texts as typed fields. inflate adds the layout's views directly into the given
 * parent and then binds against that parent, so the parent itself acts as the root. bind also
 * accepts any existing view that contains these ids. Lookups run in field order and stop at the
 * first missing id, which is reported by resource name in a NullPointerException.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import androidx.viewbinding.ViewBindings;

public final class TooltipMultiMakeModelBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout tooltipBody;

  @NonNull
  public final ImageView tooltipPointer;

  @NonNull
  public final TextView tooltipSubtitle;

  @NonNull
  public final TextView tooltipTitle;

  /**
   * Parameters come in the same order as the lookups in bind. Two ImageView and two TextView slots
   * sit side by side, so swapping same-typed arguments would still compile but store the wrong
   * views.
   */
  private TooltipMultiMakeModelBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout tooltipBody, @NonNull ImageView tooltipPointer,
      @NonNull TextView tooltipSubtitle, @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tooltipBody = tooltipBody;
    this.tooltipPointer = tooltipPointer;
    this.tooltipSubtitle = tooltipSubtitle;
    this.tooltipTitle = tooltipTitle;
  }

  @NonNull
  public static TooltipMultiMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an exception that names the argument before any
    // inflation. The annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views to parent.
    // For that reason bind must search parent rather than a separate child root.
    inflater.inflate(R.layout.tooltip_multi_make_model, parent);
    return bind(parent);
  }

  @NonNull
  public static TooltipMultiMakeModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search the whole of rootView, so in the inflate path they cover every view in
      // parent, not only the ones just added.
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tooltipBody;
      ConstraintLayout tooltipBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tooltipBody == null) {
        break missingId;
      }

      id = R.id.tooltipPointer;
      ImageView tooltipPointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointer == null) {
        break missingId;
      }

      id = R.id.tooltipSubtitle;
      TextView tooltipSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipSubtitle == null) {
        break missingId;
      }

      id = R.id.tooltipTitle;
      TextView tooltipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      return new TooltipMultiMakeModelBinding(rootView, closeButton, tooltipBody, tooltipPointer,
          tooltipSubtitle, tooltipTitle);
    }
    // The id reaching this point is always the last one assigned before the break. If
    // tooltipPointer is absent, for example, the message names tooltipPointer even though
    // closeButton and tooltipBody were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
