/*
 * Fills a VdpRefreshFragment's dependency fields, one static setter per field. Together they cover
 * ads, feature flags, image loading, lead forms and lead tracking, notification prompts, event
 * logging, engagement, vehicle display and the view-model factory. Each setter assigns its
 * argument directly, with no null check and no copy of its own, and touches only its own field. So
 * the setters can run in any order, but the fragment must not read a field before its setter has
 * run.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.leadform.LeadFormSubmissionService;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class VdpRefreshFragment_MembersInjector {
  public static void injectAdUtils(VdpRefreshFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectFeatureFlagsManager(VdpRefreshFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  /**
   * The loader goes into the field named imageLoader, unlike the glideImageLoader fields set
   * elsewhere in this package.
   */
  public static void injectImageLoader(VdpRefreshFragment instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLeadFormSubmissionService(VdpRefreshFragment instance,
      LeadFormSubmissionService leadFormSubmissionService) {
    // Only keeps the service; no lead form is sent here.
    instance.leadFormSubmissionService = leadFormSubmissionService;
  }

  public static void injectLeadTrackingBuilder(VdpRefreshFragment instance,
      LeadTrackingBuilder leadTrackingBuilder) {
    instance.leadTrackingBuilder = leadTrackingBuilder;
  }

  public static void injectNotificationPromptManager(VdpRefreshFragment instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }

  /**
   * Stores the logger; no event is logged by this setter.
   */
  public static void injectSnowplowLogger(VdpRefreshFragment instance,
      SnowplowLogger snowplowLogger) {
    instance.snowplowLogger = snowplowLogger;
  }

  public static void injectUserEngagementManager(VdpRefreshFragment instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectVehicleDisplayUtils(VdpRefreshFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  /**
   * The factory is kept as given; no view model is created until the fragment uses it.
   */
  public static void injectViewModelFactory(VdpRefreshFragment instance, VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
