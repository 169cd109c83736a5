/*
 * Binds a full-name field by letting the parent binding set up the validating field first, then
 * assigning the invalid-name error message and name title hint taken from resources.
 */
package com.valrilor.autolist.views;

import android.content.res.Resources;
import android.view.View;

import com.valrilor.autolist.R;

public final class FullNameFieldLayout_ViewBinding extends ValidatingTextFieldLayout_ViewBinding {
    public FullNameFieldLayout_ViewBinding(FullNameFieldLayout fullNameFieldLayout, View view) {
        super(fullNameFieldLayout, view);
        Resources resources = view.getContext().getResources();
        fullNameFieldLayout.errorMessage = resources.getString(R.string.invalid_name);
        fullNameFieldLayout.hintMessage = resources.getString(R.string.lead_form_name_title);
    }
}
