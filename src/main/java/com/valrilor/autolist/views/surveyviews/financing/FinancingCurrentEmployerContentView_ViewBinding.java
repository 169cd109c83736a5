/*
 * Loads the employment-status title string from resources into the target view when binding.
 * Unbind clears nothing, so the target keeps the string afterwards.
 */
package com.valrilor.autolist.views.surveyviews.financing;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class FinancingCurrentEmployerContentView_ViewBinding implements Unbinder {
    @Deprecated
    public FinancingCurrentEmployerContentView_ViewBinding(FinancingCurrentEmployerContentView target, View source) {
        Context context = source.getContext();
        target.employmentStatusTitleString = context.getResources().getString(R.string.form_field_employment_status_title);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
