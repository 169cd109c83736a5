/*
 * Abstract Parcelable type whose only member is RankPreference, five review orderings. UNSPECIFIED
 * is declared first, so its ordinal is zero.
 */
package com.google.android.libraries.places.widget.model;

import android.os.Parcelable;

public abstract class SearchReviewsOptions implements Parcelable {

    public enum RankPreference {
        UNSPECIFIED,
        MOST_RELEVANT,
        NEWEST,
        HIGHEST_RATING,
        LOWEST_RATING
    }
}
