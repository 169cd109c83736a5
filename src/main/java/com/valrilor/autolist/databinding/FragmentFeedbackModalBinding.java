/*
 * Binds the feedback modal layout: a message form, an email field, a send button, chat links and a
 * success state with its own image and text. inflate creates the views and calls bind, and bind
 * resolves thirteen required children by id in a fixed order before calling the private
 * constructor. The first id that cannot be found stops binding and is passed by name to
 * Checks.fail. getRoot exposes the top ConstraintLayout.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackModalBinding {
  /**
   * The top-level ConstraintLayout, private and reachable only through getRoot.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView chatSupportText;

  @androidx.annotation.NonNull
  public final android.widget.ImageView closeButton;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.FormTextInputView feedbackEmail;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references,
   * so showing or hiding it affects several views at once.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group feedbackFormGroup;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText feedbackMessage;

  @androidx.annotation.NonNull
  public final android.widget.TextView feedbackModalPrompt;

  @androidx.annotation.NonNull
  public final android.widget.ImageView feedbackSuccessEmoji;

  /**
   * A second Group, separate from feedbackFormGroup, so the success views and the form views can
   * be toggled independently.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group feedbackSuccessGroup;

  @androidx.annotation.NonNull
  public final android.widget.TextView feedbackSuccessMessage;

  /**
   * A ConstraintLayout found by id below the root, not the root itself.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout feedbackWrapper;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout messageInput;

  @androidx.annotation.NonNull
  public final android.widget.TextView openChatButton;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.ALButton sendFeedbackCtaButton;

  /**
   * Only bind calls this, after checking every argument for null, so each field is set exactly
   * once and is never null.
   */
  private FragmentFeedbackModalBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView chatSupportText,
      @androidx.annotation.NonNull android.widget.ImageView closeButton,
      @androidx.annotation.NonNull com.valrilor.autolist.views.FormTextInputView feedbackEmail,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group feedbackFormGroup,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText feedbackMessage,
      @androidx.annotation.NonNull android.widget.TextView feedbackModalPrompt,
      @androidx.annotation.NonNull android.widget.ImageView feedbackSuccessEmoji,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group feedbackSuccessGroup,
      @androidx.annotation.NonNull android.widget.TextView feedbackSuccessMessage,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout feedbackWrapper,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout messageInput,
      @androidx.annotation.NonNull android.widget.TextView openChatButton,
      @androidx.annotation.NonNull com.valrilor.autolist.views.ALButton sendFeedbackCtaButton) {
    this.rootView = rootView;
    this.chatSupportText = chatSupportText;
    this.closeButton = closeButton;
    this.feedbackEmail = feedbackEmail;
    this.feedbackFormGroup = feedbackFormGroup;
    this.feedbackMessage = feedbackMessage;
    this.feedbackModalPrompt = feedbackModalPrompt;
    this.feedbackSuccessEmoji = feedbackSuccessEmoji;
    this.feedbackSuccessGroup = feedbackSuccessGroup;
    this.feedbackSuccessMessage = feedbackSuccessMessage;
    this.feedbackWrapper = feedbackWrapper;
    this.messageInput = messageInput;
    this.openChatButton = openChatButton;
    this.sendFeedbackCtaButton = sendFeedbackCtaButton;
  }

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentFeedbackModalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; the attach step follows only if asked for.
    android.view.View root = inflater.inflate(R.layout.fragment_feedback_modal, parent, false);
    // With attachToParent true, a null parent would make addView fail, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentFeedbackModalBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view being searched for, so leaving the block early
    // leaves the missing view's id behind. If chatSupportText and closeButton exist but
    // feedbackEmail does not, the message names feedbackEmail.
    missingId: {
      id = R.id.chatSupportText;
      // findChildViewById searches the descendants of rootView; a match of the wrong class throws
      // ClassCastException on assignment.
      android.widget.TextView chatSupportText = ViewBindings.findChildViewById(rootView, id);
      if (chatSupportText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedbackEmail;
      com.valrilor.autolist.views.FormTextInputView feedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmail == null) {
        break missingId;
      }

      id = R.id.feedbackFormGroup;
      // Groups are found by id like ordinary views, so the layout must give each Group an id.
      androidx.constraintlayout.widget.Group feedbackFormGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormGroup == null) {
        break missingId;
      }

      id = R.id.feedbackMessage;
      com.google.android.material.textfield.TextInputEditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
        break missingId;
      }

      id = R.id.feedbackModalPrompt;
      android.widget.TextView feedbackModalPrompt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackModalPrompt == null) {
        break missingId;
      }

      id = R.id.feedbackSuccessEmoji;
      android.widget.ImageView feedbackSuccessEmoji = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuccessEmoji == null) {
        break missingId;
      }

      id = R.id.feedbackSuccessGroup;
      androidx.constraintlayout.widget.Group feedbackSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuccessGroup == null) {
        break missingId;
      }

      id = R.id.feedbackSuccessMessage;
      android.widget.TextView feedbackSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuccessMessage == null) {
        break missingId;
      }

      id = R.id.feedbackWrapper;
      androidx.constraintlayout.widget.ConstraintLayout feedbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWrapper == null) {
        break missingId;
      }

      id = R.id.messageInput;
      com.google.android.material.textfield.TextInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.openChatButton;
      android.widget.TextView openChatButton = ViewBindings.findChildViewById(rootView, id);
      if (openChatButton == null) {
        break missingId;
      }

      id = R.id.sendFeedbackCtaButton;
      com.valrilor.autolist.views.ALButton sendFeedbackCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackCtaButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must also be a ConstraintLayout
      // for this cast.
      return new FragmentFeedbackModalBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          chatSupportText, closeButton, feedbackEmail, feedbackFormGroup, feedbackMessage,
          feedbackModalPrompt, feedbackSuccessEmoji, feedbackSuccessGroup, feedbackSuccessMessage,
          feedbackWrapper, messageInput, openChatButton, sendFeedbackCtaButton);
    }
    // getResourceName turns the id into its package:type/entry form. It throws if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure message is passed to Checks.fail.
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
