/*
 * Wires a LeadForm's view fields, its click and focus handlers and two colors from an inflated
 * view tree, and later clears them. The constructor looks up each view by id in source and assigns
 * it to a field on target. Four of those views also get listeners that call back into target, and
 * they are kept here so unbind can detach them. unbind nulls target's fields and removes the
 * listeners. It may run only once: a second call finds target already null and throws.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrilor.autolist.R;

public class LeadForm_ViewBinding implements Unbinder {
  private LeadForm target;

  /**
   * Kept only so unbind can remove the focus listener; the other three View fields do the same for
   * click listeners.
   */
  private View emailFieldView;

  private View changeEmailView;

  private View expandMessageView;

  private View emailSuggestionChangeView;

  public LeadForm_ViewBinding(final LeadForm target, View source) {
    this.target = target;

    target.leadFormTitle = source.findViewById(R.id.lead_form_title);
    target.nameField = (EditText) source.findViewById(R.id.lead_form_name);
    View view;
    view = source.findViewById(R.id.lead_form_email);
    target.emailField = (EditText) view;
    emailFieldView = view;
    // Both gaining and losing focus on the email field are forwarded; target gets the raw boolean
    // and decides what to do with it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEmailFocusChanged(hasFocus);
      }
    });
    target.phoneField = (EditText) source.findViewById(R.id.lead_form_phone);
    target.zipField = (EditText) source.findViewById(R.id.lead_form_zip);
    target.messageField = (EditText) source.findViewById(R.id.lead_form_message);
    target.nameFieldLayout = (TextInputLayout) source.findViewById(R.id.lead_form_name_layout);
    target.emailFieldLayout = (TextInputLayout) source.findViewById(R.id.lead_form_email_layout);
    target.phoneFieldLayout = (TextInputLayout) source.findViewById(R.id.lead_form_phone_layout);
    target.zipFieldLayout = (TextInputLayout) source.findViewById(R.id.lead_form_zip_layout);
    view = source.findViewById(R.id.text_view_change_email);
    target.changeEmailButton = (TextView) view;
    changeEmailView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditEmailClick();
      }
    });
    target.emailSuggestionView = (EmailSuggestionView) source.findViewById(R.id.view_email_suggestion);
    target.leadFormEntry = source.findViewById(R.id.lead_form_entry);
    target.leadFormSubmitted = source.findViewById(R.id.lead_form_submitted);
    target.leadFormSubmitting = source.findViewById(R.id.lead_form_progress);
    target.leadFormRetrying = source.findViewById(R.id.lead_form_progress_retrying);
    view = source.findViewById(R.id.lead_form_message_expand);
    target.expandMessageButton = (TextView) view;
    expandMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself to target, unlike the other handlers, which pass nothing
        // or a boolean.
        target.showMessageField(v);
      }
    });
    target.legalText = (TextView) source.findViewById(R.id.lead_form_legal_text);
    // This view is not stored on target; only its click listener is wired, so the reference is
    // held here for unbind.
    view = source.findViewById(R.id.text_view_email_suggestion_change);
    emailSuggestionChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeEmailString();
      }
    });
    // The two submitted-state icons go into one list in this order: email icon, then accept icon.
    target.leadFormSubmittedIcons = Utils.listOf(
          (ImageView) source.findViewById(R.id.lead_form_submitted_email_icon),
          (ImageView) source.findViewById(R.id.lead_form_submitted_accept_icon));

    // Colors are resolved once, from the source view's context at bind time; they are plain ints,
    // so unbind leaves them as they are.
    Context context = source.getContext();
    target.successColor = ContextCompat.getColor(context, R.color.fresh_green);
    target.disabledTextColor = ContextCompat.getColor(context, R.color.autolist_gray_lighter);
  }

  @Override
  public void unbind() {
    LeadForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leadFormTitle = null;
    target.nameField = null;
    target.emailField = null;
    target.phoneField = null;
    target.zipField = null;
    target.messageField = null;
    target.nameFieldLayout = null;
    target.emailFieldLayout = null;
    target.phoneFieldLayout = null;
    target.zipFieldLayout = null;
    target.changeEmailButton = null;
    target.emailSuggestionView = null;
    target.leadFormEntry = null;
    target.leadFormSubmitted = null;
    target.leadFormSubmitting = null;
    target.leadFormRetrying = null;
    target.expandMessageButton = null;
    target.legalText = null;
    target.leadFormSubmittedIcons = null;

    // Detaching the listeners drops the anonymous callbacks, which hold target, from views that
    // may outlive this binding.
    emailFieldView.setOnFocusChangeListener(null);
    emailFieldView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    expandMessageView.setOnClickListener(null);
    expandMessageView = null;
    emailSuggestionChangeView.setOnClickListener(null);
    emailSuggestionChangeView = null;
  }
}
