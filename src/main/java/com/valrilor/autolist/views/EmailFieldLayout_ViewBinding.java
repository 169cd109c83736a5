/*
 * Binds an email field: the parent binding does the common validating-field setup, then the
 * invalid-email error and the email title hint are loaded from resources into the layout.
 */
package com.valrilor.autolist.views;

import android.content.res.Resources;
import android.view.View;

import com.valrilor.autolist.R;

public final class EmailFieldLayout_ViewBinding extends ValidatingTextFieldLayout_ViewBinding {
    public EmailFieldLayout_ViewBinding(EmailFieldLayout emailFieldLayout, View view) {
        super(emailFieldLayout, view);
        Resources resources = view.getContext().getResources();
        emailFieldLayout.errorMessage = resources.getString(R.string.invalid_email);
        emailFieldLayout.hintMessage = resources.getString(R.string.lead_form_email_title);
    }
}
