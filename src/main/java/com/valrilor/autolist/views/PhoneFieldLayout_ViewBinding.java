/*
 * Binds a phone field: after the parent's shared validating-field setup, the invalid-phone error
 * text and phone title hint are read from resources and stored on the layout.
 */
package com.valrilor.autolist.views;

import android.content.res.Resources;
import android.view.View;

import com.valrilor.autolist.R;

public final class PhoneFieldLayout_ViewBinding extends ValidatingTextFieldLayout_ViewBinding {
    public PhoneFieldLayout_ViewBinding(PhoneFieldLayout phoneFieldLayout, View view) {
        super(phoneFieldLayout, view);
        Resources resources = view.getContext().getResources();
        phoneFieldLayout.errorMessage = resources.getString(R.string.invalid_phone);
        phoneFieldLayout.hintMessage = resources.getString(R.string.lead_form_phone_title);
    }
}
