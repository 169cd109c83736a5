// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves): the typed text and what limits its predictions.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final List<String> typesFilter;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        countries = builder.countries;
        typesFilter = builder.typesFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /** ISO country codes the predictions must lie in; empty for any. */
    public List<String> getCountries() {
        return countries;
    }

    /** Place types the predictions must have; empty for any. */
    public List<String> getTypesFilter() {
        return typesFilter;
    }

    public static final class Builder {
        private String query;
        private List<String> countries = Collections.emptyList();
        private List<String> typesFilter = Collections.emptyList();

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(List<String> countries) {
            this.countries = countries;
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        /**
         * The token is dropped here, and this request has no getSessionToken, while the Places
         * SDK's request keeps the token and returns it from getSessionToken.
         */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
