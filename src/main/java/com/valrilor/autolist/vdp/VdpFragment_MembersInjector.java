/*
 * Fills the ten dependency fields of an existing VdpFragment: image loading, notification prompts,
 * ads, vehicle display, the view-model factory, lead tracking, event logging, engagement tracking,
 * feature flags and lead-form submission. Each static method writes exactly one field and returns,
 * with no checks and no links between the calls. A call can therefore be repeated to swap a single
 * dependency. A field whose method is never called keeps whatever value the fragment gave it.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.leadform.LeadFormSubmissionService;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class VdpFragment_MembersInjector {
  /**
   * Stores the loader under the field name imageLoader, not glideImageLoader as the seller and IMV
   * education screens do.
   */
  public static void injectImageLoader(VdpFragment instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNotificationPromptManager(VdpFragment instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }

  public static void injectAdUtils(VdpFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectVehicleDisplayUtils(VdpFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectViewModelFactory(VdpFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Only stores the builder; this class never calls it.
   */
  public static void injectLeadTrackingBuilder(VdpFragment instance,
      LeadTrackingBuilder leadTrackingBuilder) {
    instance.leadTrackingBuilder = leadTrackingBuilder;
  }

  public static void injectSnowplowLogger(VdpFragment instance, SnowplowLogger snowplowLogger) {
    instance.snowplowLogger = snowplowLogger;
  }

  public static void injectUserEngagementManager(VdpFragment instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectFeatureFlagsManager(VdpFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  /**
   * Of the ten methods, this one and injectLeadTrackingBuilder are the two that hand over
   * lead-related services.
   */
  public static void injectLeadFormSubmissionService(VdpFragment instance,
      LeadFormSubmissionService leadFormSubmissionService) {
    instance.leadFormSubmissionService = leadFormSubmissionService;
  }
}
