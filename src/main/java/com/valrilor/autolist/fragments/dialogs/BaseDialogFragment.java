/*
 * Base class for the app's dialogs. onCreate fills dependencies from the application component.
 * onStart applies the custom font to the dialog and reports the fragment's class name as the
 * current screen. onStop reports a null screen, so analytics can tell when each dialog is shown
 * and when it is hidden.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.os.Bundle;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ViewUtils;

import androidx.fragment.app.DialogFragment;
import butterknife.Unbinder;

/**
 * Base fragment class for common fragment issues.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Analytics analytics;
    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onStart first reads analytics.
        AutoList.getApp().getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtils.INSTANCE.applyCustomFontToDialog(getDialog());
        analytics.trackScreenView(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        analytics.trackScreenView(getActivity(), null);
    }
}
