/*
 * Binds the views of a lead-contact form: header, contact-method buttons, name, email, phone and
 * ZIP inputs, message box, consent checkbox, submit button and a nested success view. bind looks
 * up thirty-six children by ID in a fixed order, stops at the first one absent, and builds the
 * binding only after all are found. Unlike the row bindings, inflate requires a parent and
 * inflates R.layout.view_new_lead_form straight into it, then binds the parent itself. As a
 * result, the form's views sit directly among that parent's children. Layout helpers such as the
 * group, the guideline and both barriers count as required views too.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FormTextInputView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewNewLeadFormBinding {
  @NonNull
  public final MaterialButton callButton;

  /**
   * Held as a plain View, like divider, headerDivider and submitSpacer. bind takes these without a
   * cast, so any view class under their IDs is accepted.
   */
  @NonNull
  public final View clickablePhoneButtonDisabledMask;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialCheckBox consentCheckbox;

  @NonNull
  public final TextView contactInfoLabel;

  @NonNull
  public final TextView contactMethodHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView editContactInfoWrapper;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final FormTextInputView emailInput;

  /**
   * Group, Guideline and Barrier objects are found by ID like any other view, and each is
   * required: a layout without one of them fails bind.
   */
  @NonNull
  public final Group formViewGroup;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView leadFormLegalText;

  @NonNull
  public final TextInputEditText leadFormMessage;

  @NonNull
  public final Barrier messageInputBarrier;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final FormTextInputView nameInput;

  @NonNull
  public final TextView phoneField;

  @NonNull
  public final FormTextInputView phoneInput;

  @NonNull
  public final TextView preferredContactField;

  @NonNull
  public final TextView preferredContactLabel;

  @NonNull
  public final CardView returnContactInfo;

  @NonNull
  public final TextView returnTitleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ALButton submitButton;

  @NonNull
  public final View submitSpacer;

  /**
   * A nested binding, built by ViewNewLeadFormSuccessBinding.bind on the child found under
   * R.id.successView. Callers therefore reach the success layout's views through it rather than
   * through a View.
   */
  @NonNull
  public final ViewNewLeadFormSuccessBinding successView;

  @NonNull
  public final MaterialButton textButton;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView zipField;

  @NonNull
  public final FormTextInputView zipInput;

  /**
   * Holds whatever view was passed to bind. After inflate, this is the parent given by the caller,
   * not a view created from the layout. It is typed as View because bind never casts it.
   */
  @NonNull
  private final View rootView;

  /**
   * Private: instances come only from bind, and only after all thirty-six lookups returned
   * non-null views.
   */
  private ViewNewLeadFormBinding(@NonNull View rootView, @NonNull MaterialButton callButton,
      @NonNull View clickablePhoneButtonDisabledMask, @NonNull ImageButton closeButton,
      @NonNull MaterialCheckBox consentCheckbox, @NonNull TextView contactInfoLabel,
      @NonNull TextView contactMethodHeader, @NonNull View divider,
      @NonNull CardView editContactInfoWrapper, @NonNull MaterialButton emailButton,
      @NonNull TextView emailField, @NonNull FormTextInputView emailInput,
      @NonNull Group formViewGroup, @NonNull Guideline halfGuideline, @NonNull View headerDivider,
      @NonNull TextView headerTitle, @NonNull TextView leadFormLegalText,
      @NonNull TextInputEditText leadFormMessage, @NonNull Barrier messageInputBarrier,
      @NonNull TextInputLayout messageInputLayout, @NonNull TextView messageLabel,
      @NonNull TextView nameField, @NonNull FormTextInputView nameInput,
      @NonNull TextView phoneField, @NonNull FormTextInputView phoneInput,
      @NonNull TextView preferredContactField, @NonNull TextView preferredContactLabel,
      @NonNull CardView returnContactInfo, @NonNull TextView returnTitleView,
      @NonNull NestedScrollView scrollView, @NonNull ALButton submitButton,
      @NonNull View submitSpacer, @NonNull ViewNewLeadFormSuccessBinding successView,
      @NonNull MaterialButton textButton, @NonNull Barrier titleBarrier,
      @NonNull TextView zipField, @NonNull FormTextInputView zipInput) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.clickablePhoneButtonDisabledMask = clickablePhoneButtonDisabledMask;
    this.closeButton = closeButton;
    this.consentCheckbox = consentCheckbox;
    this.contactInfoLabel = contactInfoLabel;
    this.contactMethodHeader = contactMethodHeader;
    this.divider = divider;
    this.editContactInfoWrapper = editContactInfoWrapper;
    this.emailButton = emailButton;
    this.emailField = emailField;
    this.emailInput = emailInput;
    this.formViewGroup = formViewGroup;
    this.halfGuideline = halfGuideline;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
    this.leadFormLegalText = leadFormLegalText;
    this.leadFormMessage = leadFormMessage;
    this.messageInputBarrier = messageInputBarrier;
    this.messageInputLayout = messageInputLayout;
    this.messageLabel = messageLabel;
    this.nameField = nameField;
    this.nameInput = nameInput;
    this.phoneField = phoneField;
    this.phoneInput = phoneInput;
    this.preferredContactField = preferredContactField;
    this.preferredContactLabel = preferredContactLabel;
    this.returnContactInfo = returnContactInfo;
    this.returnTitleView = returnTitleView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.submitSpacer = submitSpacer;
    this.successView = successView;
    this.textButton = textButton;
    this.titleBarrier = titleBarrier;
    this.zipField = zipField;
    this.zipInput = zipInput;
  }

  @NonNull
  public static ViewNewLeadFormBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup returns null and breaks out, this names the failing ID
    // for the message built after the block.
    int id;
    missingId: {
      id = R.id.callButton;
      // Each cast assumes the view class declared in the layout. A view under this ID of another
      // class throws ClassCastException instead of taking the failure path below.
      MaterialButton callButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.clickablePhoneButtonDisabledMask;
      View clickablePhoneButtonDisabledMask = ViewBindings.findChildViewById(rootView, id);
      if (clickablePhoneButtonDisabledMask == null) {
        break missingId;
      }

      // The ID here is close_button, while the field is closeButton. header_title,
      // lead_form_legal_text and lead_form_message also differ in form from their fields, so
      // renaming one of these IDs in the layout means editing the R.id reference here, not the
      // field name.
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.consentCheckbox;
      MaterialCheckBox consentCheckbox = (MaterialCheckBox)ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.contactInfoLabel;
      TextView contactInfoLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLabel == null) {
        break missingId;
      }

      id = R.id.contactMethodHeader;
      TextView contactMethodHeader = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (contactMethodHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editContactInfoWrapper;
      CardView editContactInfoWrapper = (CardView)ViewBindings.findChildViewById(rootView, id);
      if (editContactInfoWrapper == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialButton emailButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextView emailField = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailInput;
      FormTextInputView emailInput = (FormTextInputView)ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.formViewGroup;
      // If the layout drops this Group, bind fails on it even though no field outside this class
      // needs to read it.
      Group formViewGroup = (Group)ViewBindings.findChildViewById(rootView, id);
      if (formViewGroup == null) {
        break missingId;
      }

      id = R.id.halfGuideline;
      Guideline halfGuideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.lead_form_legal_text;
      TextView leadFormLegalText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (leadFormLegalText == null) {
        break missingId;
      }

      id = R.id.lead_form_message;
      TextInputEditText leadFormMessage = (TextInputEditText)ViewBindings.findChildViewById(rootView, id);
      if (leadFormMessage == null) {
        break missingId;
      }

      id = R.id.messageInputBarrier;
      Barrier messageInputBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
      if (messageInputBarrier == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nameInput;
      FormTextInputView nameInput = (FormTextInputView)ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneField;
      TextView phoneField = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      FormTextInputView phoneInput = (FormTextInputView)ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.preferredContactField;
      TextView preferredContactField = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (preferredContactField == null) {
        break missingId;
      }

      id = R.id.preferredContactLabel;
      TextView preferredContactLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (preferredContactLabel == null) {
        break missingId;
      }

      id = R.id.returnContactInfo;
      CardView returnContactInfo = (CardView)ViewBindings.findChildViewById(rootView, id);
      if (returnContactInfo == null) {
        break missingId;
      }

      id = R.id.returnTitleView;
      TextView returnTitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (returnTitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // ALButton is a view class from this app's views package. The layout must declare this ID
      // with that class, or the cast throws.
      ALButton submitButton = (ALButton)ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitSpacer;
      View submitSpacer = ViewBindings.findChildViewById(rootView, id);
      if (submitSpacer == null) {
        break missingId;
      }

      id = R.id.successView;
      // The success child is found as a plain View and then wrapped. Its nested bind runs right
      // here, before textButton, titleBarrier, zipField and zipInput are checked, so it runs even
      // when one of those later lookups fails.
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }
      ViewNewLeadFormSuccessBinding binding_successView = ViewNewLeadFormSuccessBinding.bind(successView);

      id = R.id.textButton;
      MaterialButton textButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.zipField;
      TextView zipField = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      id = R.id.zipInput;
      FormTextInputView zipInput = (FormTextInputView)ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is stored uncast, so any View subtype
      // can serve as the root of this binding.
      return new ViewNewLeadFormBinding(rootView, callButton, clickablePhoneButtonDisabledMask,
          closeButton, consentCheckbox, contactInfoLabel, contactMethodHeader, divider,
          editContactInfoWrapper, emailButton, emailField, emailInput, formViewGroup, halfGuideline,
          headerDivider, headerTitle, leadFormLegalText, leadFormMessage, messageInputBarrier,
          messageInputLayout, messageLabel, nameField, nameInput, phoneField, phoneInput,
          preferredContactField, preferredContactLabel, returnContactInfo, returnTitleView,
          scrollView, submitButton, submitSpacer, binding_successView, textButton, titleBarrier,
          zipField, zipInput);
    }
    // Reached only through a break. getResourceName expands id into the full name for the message,
    // e.g. "com.valrilor.autolist:id/zipInput".
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewNewLeadFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it. A null parent goes to Checks.fail
    // with the name "parent", and null is returned.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the result to parent and returns parent, so the return
    // value is not kept and parent itself is bound. parent's children must then include all
    // thirty-six IDs, and any children already in parent are searched as well, so a matching ID
    // among them can be found instead of the new view.
    inflater.inflate(R.layout.view_new_lead_form, parent);
    return bind(parent);
  }
}
