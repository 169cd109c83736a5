// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves): the autocomplete screen closes at once with an "unavailable" error.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the SDK's screen, this one never shows a search box or returns a place.
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "The Places service is not available.")));
        finish();
    }
}
