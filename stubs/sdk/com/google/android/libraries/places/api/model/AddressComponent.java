// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves).
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponent {
    public abstract String getName();

    public abstract String getShortName();

    public abstract List<String> getTypes();
}
