/*
 * Dialog fragment that restores its theme resource and calendar constraints, then writes the same
 * keys back when state is saved. On recreation it reads the saved state, and on first creation it
 * reads its arguments. onCreate reads what onSaveInstanceState stores, so the key strings must
 * match in both methods.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class CalendarPickerFragment<S> extends MaterialDialogFragment {
    public int themeResId;
    public CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no saved state the fragment arguments are read instead, so on recreation the saved
        // bundle takes precedence.
        if (bundle == null) {
            bundle = getArguments();
        }
        themeResId = bundle.getInt("THEME_RES_ID_KEY");

        // Constraints are read only when no date selector is stored; a non-null selector goes to
        // Assertions.fail instead.
        if (bundle.getParcelable("DATE_SELECTOR_KEY") == null) {
            calendarConstraints = bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        } else {
            Assertions.fail();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(getContext(), themeResId);
        layoutInflater.cloneInContext(contextThemeWrapper);

        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("THEME_RES_ID_KEY", themeResId);
        // A null date selector is always written here, so after recreation onCreate reaches the
        // constraints branch.
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }
}
