/*
 * Supplies each dependency of VdpFragment with one static method per field, each assigning its
 * argument directly to the fragment's field. The methods do not depend on each other, check
 * nothing and can be called in any order. Each call replaces whatever the field held before,
 * including with null. Because the class writes the fields directly from the fragment's package,
 * those fields must be visible to that package, and making one private breaks the matching method.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleViewModelFactory;
import com.valrilor.autolist.clean.domain.events.VdpEventEmitter;
import com.valrilor.autolist.leadform.FirebaseSignInUseCase;
import com.valrilor.autolist.leadform.LeadFormSubmissionService;
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase;
import com.valrilor.autolist.services.workers.WorkerManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.UserEngagementManager;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly; callers reach
 * every method through the class name.
 */
public abstract class VdpFragment_MembersInjector {

  /**
   * Each method is a plain field write on the given instance, so a null instance throws
   * NullPointerException before anything is stored.
   */
  public static void injectAdUtils(VdpFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectClient(VdpFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectFeatureFlagsManager(VdpFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectFirebaseSignInUseCase(VdpFragment instance,
      FirebaseSignInUseCase firebaseSignInUseCase) {
    instance.firebaseSignInUseCase = firebaseSignInUseCase;
  }

  public static void injectGlideImageLoader(VdpFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectLeadFormSubmissionService(VdpFragment instance,
      LeadFormSubmissionService leadFormSubmissionService) {
    instance.leadFormSubmissionService = leadFormSubmissionService;
  }

  public static void injectLeadTrackingBuilder(VdpFragment instance,
      LeadTrackingBuilder leadTrackingBuilder) {
    instance.leadTrackingBuilder = leadTrackingBuilder;
  }

  /**
   * The parameter type is OneTapLeadEventEmitter, while the method and field carry the
   * leadTrayEventEmitter name. The fragment's field must be able to hold that type.
   */
  public static void injectLeadTrayEventEmitter(VdpFragment instance,
      OneTapLeadEventEmitter leadTrayEventEmitter) {
    instance.leadTrayEventEmitter = leadTrayEventEmitter;
  }

  public static void injectOneTapLeadFragmentFactory(VdpFragment instance,
      OneTapLeadFragmentFactory oneTapLeadFragmentFactory) {
    instance.oneTapLeadFragmentFactory = oneTapLeadFragmentFactory;
  }

  public static void injectTrackPhoneLeadUseCase(VdpFragment instance,
      TrackPhoneLeadUseCase trackPhoneLeadUseCase) {
    instance.trackPhoneLeadUseCase = trackPhoneLeadUseCase;
  }

  public static void injectUserEngagementManager(VdpFragment instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectVdpEventEmitter(VdpFragment instance, VdpEventEmitter vdpEventEmitter) {
    instance.vdpEventEmitter = vdpEventEmitter;
  }

  public static void injectVehicleDisplayUtils(VdpFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectVehicleViewModelFactory(VdpFragment instance,
      VehicleViewModelFactory vehicleViewModelFactory) {
    instance.vehicleViewModelFactory = vehicleViewModelFactory;
  }

  public static void injectWorkerManager(VdpFragment instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
