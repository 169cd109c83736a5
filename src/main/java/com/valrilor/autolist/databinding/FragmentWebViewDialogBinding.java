/*
 * Binds a close ImageView and a FragmentContainerView under a ConstraintLayout root. The only
 * entry point is bind, so the layout is inflated elsewhere and its root is passed in.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebViewDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FragmentContainerView webviewFragmentContainer;

  /**
   * Private so that instances come only from bind with both views already resolved.
   */
  private FragmentWebViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FragmentContainerView webviewFragmentContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webviewFragmentContainer = webviewFragmentContainer;
  }

  /**
   * closeButton is resolved before webviewFragmentContainer, so if both are absent only
   * closeButton is reported. Because the field is an ImageView, an ImageButton with this id still
   * passes the cast.
   */
  public static FragmentWebViewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webviewFragmentContainer;
      FragmentContainerView webviewFragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (webviewFragmentContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout makes this
      // cast throw.
      return new FragmentWebViewDialogBinding((ConstraintLayout) rootView, closeButton,
          webviewFragmentContainer);
    }
    // Converts the failing id to its package:id/name form for the message passed to Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
