/*
 * Static helper that writes a GlideImageLoader straight into a ClaimedVehiclesAdapter field, with
 * no null check.
 */
package com.valrilor.autolist.settings.monthlypayment;

import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ClaimedVehiclesAdapter_MembersInjector {
    public static void injectGlideImageLoader(ClaimedVehiclesAdapter claimedVehiclesAdapter, GlideImageLoader glideImageLoader) {
        claimedVehiclesAdapter.glideImageLoader = glideImageLoader;
    }
}
