/*
 * Binds a LeadForm's message, contact fields, progress states and legal text from a source view,
 * and makes the expand button reveal the message field. The four contact fields are also gathered
 * into leadFormFields as ValidatingField instances, so they can be handled as one group. unbind
 * clears everything and throws if repeated.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LeadForm_ViewBinding implements Unbinder {
  public LeadForm target;

  public View view7f0a01ab;

  public LeadForm_ViewBinding(final LeadForm target, View source) {
    this.target = target;

    View view;
    target.messageField = (EditText) source.findViewById(R.id.lead_form_message);
    target.nameField = (FullNameFieldLayout) source.findViewById(R.id.lead_form_name_layout);
    target.phoneField = (PhoneFieldLayout) source.findViewById(R.id.lead_form_phone_layout);
    target.zipField = (ZipFieldLayout) source.findViewById(R.id.lead_form_zip_layout);
    target.emailField = (EmailFieldWithSuggestionLayout) source.findViewById(R.id.lead_form_email_layout);
    target.leadFormEntry = source.findViewById(R.id.lead_form_entry);
    target.leadFormSubmitting = source.findViewById(R.id.lead_form_progress);
    target.leadFormRetrying = source.findViewById(R.id.lead_form_progress_retrying);
    view = source.findViewById(R.id.lead_form_message_expand);
    target.expandMessageButton = (TextView) view;
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked expand button, so it hides itself as the message field appears.
        p0.setVisibility(View.GONE);
        target.messageField.setVisibility(View.VISIBLE);
        // The keyboard is requested, and a follow-up task posted after 200 ms, only when the field
        // actually takes focus.
        if (target.messageField.requestFocus()) {
          ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
              .showSoftInput(target.messageField, InputMethodManager.SHOW_IMPLICIT);
          target.postDelayed(new LeadForm$showMessageField$1(target), 200L);
        }
        // Turning off horizontal scrolling and capping the line count makes the message wrap onto
        // at most the configured number of lines.
        target.messageField.setHorizontallyScrolling(false);
        target.messageField.setMaxLines(target.getResources().getInteger(R.integer.lead_message_max_lines));
      }
    });
    target.legalText = (TextView) source.findViewById(R.id.lead_form_legal_text);
    // The same four views are looked up again as ValidatingField, in the order name, email, phone,
    // zip, which differs from the order in which the individual fields were bound above.
    target.leadFormFields = Utils.a(new ValidatingField[]{(ValidatingField) source.findViewById(R.id.lead_form_name_layout),
        (ValidatingField) source.findViewById(R.id.lead_form_email_layout),
        (ValidatingField) source.findViewById(R.id.lead_form_phone_layout),
        (ValidatingField) source.findViewById(R.id.lead_form_zip_layout)});
  }

  @Override
  public void unbind() {
    LeadForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageField = null;
    target.nameField = null;
    target.phoneField = null;
    target.zipField = null;
    target.emailField = null;
    target.leadFormEntry = null;
    target.leadFormSubmitting = null;
    target.leadFormRetrying = null;
    target.expandMessageButton = null;
    target.legalText = null;
    target.leadFormFields = null;

    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
  }
}
