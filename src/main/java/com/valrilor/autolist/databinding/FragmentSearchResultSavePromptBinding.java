/*
 * Binds the save-search prompt: a title, body text, a logo, and save, skip and close controls.
 * bind is the only factory; it looks up these six children in a fixed order on an already inflated
 * tree and constructs the binding only when all of them exist. Otherwise the first missing ID's
 * resource name goes to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultSavePromptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ALButton saveSearchButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances always come from bind with every view found.
   */
  private FragmentSearchResultSavePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ImageView closeButton, @NonNull ImageView logo,
      @NonNull ALButton saveSearchButton, @NonNull TextView skipButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.logo = logo;
    this.saveSearchButton = saveSearchButton;
    this.skipButton = skipButton;
    this.title = title;
  }

  @NonNull
  public static FragmentSearchResultSavePromptBinding bind(@NonNull View rootView) {
    // Keeps the ID being tried so that the failure branch can name it.
    int id;
    // Any null breaks out here; body is checked first, so it is the one named whenever it is among
    // the missing views.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.saveSearchButton;
      ALButton saveSearchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentSearchResultSavePromptBinding((ConstraintLayout) rootView, body,
          closeButton, logo, saveSearchButton, skipButton, title);
    }
    // The resource name of the failed ID, used in the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
