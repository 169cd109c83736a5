/*
 * Binds a date-of-birth field by running the shared validating-field binding in the parent first,
 * then reading its invalid-date error text and title hint from the view's resources onto the
 * layout.
 */
package com.valrilor.autolist.views;

import android.content.res.Resources;
import android.view.View;

import com.valrilor.autolist.R;

public final class DateOfBirthFieldLayout_ViewBinding extends ValidatingTextFieldLayout_ViewBinding {
    public DateOfBirthFieldLayout_ViewBinding(DateOfBirthFieldLayout dateOfBirthFieldLayout, View view) {
        super(dateOfBirthFieldLayout, view);
        Resources resources = view.getContext().getResources();
        dateOfBirthFieldLayout.errorMessage = resources.getString(R.string.invalid_date_of_birth);
        dateOfBirthFieldLayout.hintMessage = resources.getString(R.string.date_of_birth_field_title);
    }
}
