/*
 * Binds the lead form widget's twelve required ids to typed fields: layout containers, a scroll
 * view, text views, the message input and its layout, a progress RelativeLayout, the submit
 * button, a post-lead frame and an included shared-fields block. inflate attaches the layout into
 * a required parent and binds from there. bind checks the ids in a fixed order, and for the
 * included block it finds the block's root view and hands it to UserFormSharedFieldsBinding.bind.
 * Any missing id stops binding with its resource name in a NullPointerException.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetLeadFormBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout leadFormContainer;

  @NonNull
  public final LinearLayout leadFormEntry;

  @NonNull
  public final TextView leadFormLegalText;

  /**
   * leadFormMessage and messageInputLayout are found by separate ids. Nothing here checks that the
   * edit text actually sits inside that input layout.
   */
  @NonNull
  public final TextInputEditText leadFormMessage;

  @NonNull
  public final TextView leadFormMessageExpand;

  @NonNull
  public final RelativeLayout leadFormProgress;

  @NonNull
  public final ScrollView leadFormScrollView;

  @NonNull
  public final TextView leadFormTitle;

  @NonNull
  public final ALButton leadSubmissionButton;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final FrameLayout postLeadView;

  /**
   * A nested binding rather than a view. It is built in bind from the view found under
   * user_form_shared_fields, and its own fields are reached through it.
   */
  @NonNull
  public final UserFormSharedFieldsBinding userFormSharedFields;

  private WidgetLeadFormBinding(@NonNull View rootView, @NonNull LinearLayout leadFormContainer,
      @NonNull LinearLayout leadFormEntry, @NonNull TextView leadFormLegalText,
      @NonNull TextInputEditText leadFormMessage, @NonNull TextView leadFormMessageExpand,
      @NonNull RelativeLayout leadFormProgress, @NonNull ScrollView leadFormScrollView,
      @NonNull TextView leadFormTitle, @NonNull ALButton leadSubmissionButton,
      @NonNull TextInputLayout messageInputLayout, @NonNull FrameLayout postLeadView,
      @NonNull UserFormSharedFieldsBinding userFormSharedFields) {
    this.rootView = rootView;
    this.leadFormContainer = leadFormContainer;
    this.leadFormEntry = leadFormEntry;
    this.leadFormLegalText = leadFormLegalText;
    this.leadFormMessage = leadFormMessage;
    this.leadFormMessageExpand = leadFormMessageExpand;
    this.leadFormProgress = leadFormProgress;
    this.leadFormScrollView = leadFormScrollView;
    this.leadFormTitle = leadFormTitle;
    this.leadSubmissionButton = leadSubmissionButton;
    this.messageInputLayout = messageInputLayout;
    this.postLeadView = postLeadView;
    this.userFormSharedFields = userFormSharedFields;
  }

  @NonNull
  public static WidgetLeadFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws, naming the argument, before any inflation if parent is null. The annotation alone
    // does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the widget's views into parent.
    // bind therefore searches parent, which becomes the stored root.
    inflater.inflate(R.layout.widget_lead_form, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLeadFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is saved before each lookup so that, after a break, the failing id is known. A
      // missing lead_form_progress, for example, is reported by name even though five earlier
      // views were found.
      id = R.id.leadFormContainer;
      LinearLayout leadFormContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadFormContainer == null) {
        break missingId;
      }

      id = R.id.leadFormEntry;
      LinearLayout leadFormEntry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadFormEntry == null) {
        break missingId;
      }

      id = R.id.lead_form_legal_text;
      TextView leadFormLegalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormLegalText == null) {
        break missingId;
      }

      id = R.id.lead_form_message;
      TextInputEditText leadFormMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (leadFormMessage == null) {
        break missingId;
      }

      id = R.id.lead_form_message_expand;
      TextView leadFormMessageExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormMessageExpand == null) {
        break missingId;
      }

      id = R.id.lead_form_progress;
      RelativeLayout leadFormProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadFormProgress == null) {
        break missingId;
      }

      id = R.id.leadFormScrollView;
      ScrollView leadFormScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormScrollView == null) {
        break missingId;
      }

      id = R.id.leadFormTitle;
      TextView leadFormTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormTitle == null) {
        break missingId;
      }

      id = R.id.lead_submission_button;
      ALButton leadSubmissionButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (leadSubmissionButton == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.postLeadView;
      FrameLayout postLeadView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (postLeadView == null) {
        break missingId;
      }

      id = R.id.user_form_shared_fields;
      // Only this lookup keeps a plain View, with no cast. The result is passed to the nested
      // binding's bind below instead of being stored directly.
      View userFormSharedFields = ViewBindings.findChildViewById(rootView, id);
      if (userFormSharedFields == null) {
        break missingId;
      }
      // Anything thrown inside the nested bind propagates directly from here rather than through
      // the missingId path below, whose message would otherwise name user_form_shared_fields.
      UserFormSharedFieldsBinding binding_userFormSharedFields = UserFormSharedFieldsBinding.bind(userFormSharedFields);

      // Reached only when all twelve lookups found a view and the nested binding was built. The
      // arguments must follow the constructor's parameter order.
      return new WidgetLeadFormBinding(rootView, leadFormContainer, leadFormEntry, leadFormLegalText,
          leadFormMessage, leadFormMessageExpand, leadFormProgress, leadFormScrollView,
          leadFormTitle, leadSubmissionButton, messageInputLayout, postLeadView,
          binding_userFormSharedFields);
    }
    // getResourceName maps the last assigned id to its package:type/name form. The id styles
    // differ, camelCase such as leadFormTitle and snake_case such as lead_form_message, but both
    // print the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
