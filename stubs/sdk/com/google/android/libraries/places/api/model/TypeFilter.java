// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS,
    CITIES,
    ESTABLISHMENT,
    GEOCODE,
    REGIONS
}
