// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves).
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponents {
    public abstract List<AddressComponent> asList();
}
