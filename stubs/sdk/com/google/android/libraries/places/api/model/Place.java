// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field {
        DISPLAY_NAME,
        LOCATION,
        FORMATTED_ADDRESS,
        ADDRESS_COMPONENTS
    }

    public abstract LatLng getLatLng();

    public abstract String getFormattedAddress();

    public abstract AddressComponents getAddressComponents();
}
