// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves): the autocomplete screen's intent and its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_STATUS = "places/status";

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR, "No status in the result.");
    }

    /**
     * The place that the autocomplete screen returns with RESULT_OK. This stand-in's screen only
     * answers RESULT_ERROR, so no result intent holds a place.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        throw new IllegalStateException("The Places stand-in's autocomplete screen returns no place.");
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private TypeFilter typeFilter;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
            // The place fields are dropped, while the SDK's screen fetches those fields for the
            // chosen place.
            this.mode = mode;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra("places/mode", mode.name())
                    .putExtra("places/type_filter", typeFilter == null ? null : typeFilter.name());
        }
    }
}
