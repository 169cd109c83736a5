/*
 * Wraps an already inflated layout whose root is a ConstraintLayout, holding typed references to
 * its check image, body text and title text. bind is the only entry point: it finds each child by
 * id under the given root, then either builds the binding through the private constructor or
 * passes the resource name of the first id it could not find to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class PostLeadDismissalViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView postLeadDismissalCheck;

  public final TextView postLeadDismissalText;

  public final TextView postLeadDismissalTitle;

  private PostLeadDismissalViewBinding(ConstraintLayout rootView,
      ImageView postLeadDismissalCheck, TextView postLeadDismissalText,
      TextView postLeadDismissalTitle) {
    this.rootView = rootView;
    this.postLeadDismissalCheck = postLeadDismissalCheck;
    this.postLeadDismissalText = postLeadDismissalText;
    this.postLeadDismissalTitle = postLeadDismissalTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostLeadDismissalViewBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set just before each lookup, so when a null result breaks out of this labelled block
    // it still holds the id that failed; for example, if both the text and the title are absent,
    // the text's id is reported because it is searched first.
    missingId: {
      id = R.id.post_lead_dismissal_check;
      ImageView postLeadDismissalCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postLeadDismissalCheck == null) {
        break missingId;
      }

      id = R.id.post_lead_dismissal_text;
      TextView postLeadDismissalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postLeadDismissalText == null) {
        break missingId;
      }

      id = R.id.post_lead_dismissal_title;
      TextView postLeadDismissalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postLeadDismissalTitle == null) {
        break missingId;
      }

      return new PostLeadDismissalViewBinding((ConstraintLayout) rootView, postLeadDismissalCheck,
          postLeadDismissalText, postLeadDismissalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
