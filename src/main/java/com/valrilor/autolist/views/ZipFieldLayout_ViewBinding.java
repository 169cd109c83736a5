/*
 * Binds a ZIP field: the parent constructor runs the common validating-field binding, then the
 * invalid-ZIP error message and ZIP title hint come from resources onto the layout.
 */
package com.valrilor.autolist.views;

import android.content.res.Resources;
import android.view.View;

import com.valrilor.autolist.R;

public final class ZipFieldLayout_ViewBinding extends ValidatingTextFieldLayout_ViewBinding {
    public ZipFieldLayout_ViewBinding(ZipFieldLayout zipFieldLayout, View view) {
        super(zipFieldLayout, view);
        Resources resources = view.getContext().getResources();
        zipFieldLayout.errorMessage = resources.getString(R.string.invalid_zip);
        zipFieldLayout.hintMessage = resources.getString(R.string.lead_form_zip_title);
    }
}
