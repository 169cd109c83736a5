/*
 * Static helper that assigns a LocationUtils straight into a LocationServicesDialogFragment's
 * locationUtils field.
 */
package com.valrilor.autolist.fragments.dialogs;

import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class LocationServicesDialogFragment_MembersInjector {
    public static void injectLocationUtils(LocationServicesDialogFragment instance, LocationUtils locationUtils) {
        instance.locationUtils = locationUtils;
    }
}
