// Stand-in for the old Places API of Play Services (play-services-places, served by no registry).
package com.google.android.gms.location.places;

public interface Place {
    CharSequence getAddress();
}
