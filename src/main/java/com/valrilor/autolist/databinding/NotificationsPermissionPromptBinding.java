/*
 * Binds the notifications permission prompt, a ConstraintLayout with a close ImageButton, an
 * image, title and subtitle text, and a submit ALButton. Callers either inflate it, optionally
 * adding it to a parent, or bind an existing view. bind finds the five children in order and takes
 * the root itself as notificationPermissionPrompt. It reports the first missing id through
 * Checks.fail before returning null.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class NotificationsPermissionPromptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * This holds the root view itself, so it and getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout notificationPermissionPrompt;

  @NonNull
  public final ImageView notificationPromptImage;

  @NonNull
  public final TextView notificationPromptSubtitle;

  @NonNull
  public final TextView notificationsPromptTitle;

  @NonNull
  public final ALButton submitNotificationsPermissionButton;

  private NotificationsPermissionPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout notificationPermissionPrompt,
      @NonNull ImageView notificationPromptImage,
      @NonNull TextView notificationPromptSubtitle, @NonNull TextView notificationsPromptTitle,
      @NonNull ALButton submitNotificationsPermissionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.notificationPermissionPrompt = notificationPermissionPrompt;
    this.notificationPromptImage = notificationPromptImage;
    this.notificationPromptSubtitle = notificationPromptSubtitle;
    this.notificationsPromptTitle = notificationsPromptTitle;
    this.submitNotificationsPermissionButton = submitNotificationsPermissionButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsPermissionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. It
    // is added only when attachToParent is true, and the result goes through the same checks as
    // bind.
    View root = inflater.inflate(R.layout.notifications_permission_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsPermissionPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is assigned without a lookup and without changing id, so it never causes a break.
      ConstraintLayout notificationPermissionPrompt = (ConstraintLayout) rootView;

      id = R.id.notificationPromptImage;
      ImageView notificationPromptImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptImage == null) {
        break missingId;
      }

      // The ids mix notification and notifications prefixes, as in notificationPromptSubtitle and
      // notificationsPromptTitle. Each must match the layout exactly, or its lookup returns null.
      id = R.id.notificationPromptSubtitle;
      TextView notificationPromptSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptSubtitle == null) {
        break missingId;
      }

      id = R.id.notificationsPromptTitle;
      TextView notificationsPromptTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsPromptTitle == null) {
        break missingId;
      }

      // This is the last lookup. If it alone is missing, id holds
      // R.id.submitNotificationsPermissionButton and that name appears in the failure message.
      id = R.id.submitNotificationsPermissionButton;
      ALButton submitNotificationsPermissionButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (submitNotificationsPermissionButton == null) {
        break missingId;
      }

      return new NotificationsPermissionPromptBinding((ConstraintLayout) rootView, closeButton,
          notificationPermissionPrompt, notificationPromptImage, notificationPromptSubtitle,
          notificationsPromptTitle, submitNotificationsPermissionButton);
    }
    // Checks.fail receives the message and the method then returns null. The constructor is never
    // reached, so callers of bind or inflate get null rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
