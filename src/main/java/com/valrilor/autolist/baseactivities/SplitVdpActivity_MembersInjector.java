/*
 * Assigns each dependency into the matching field of a SplitVdpActivity, one static method per
 * field. The component's inject call in SplitVdpActivity.onCreate is what fills these fields, so
 * they are null until it runs. Same-package access is what lets these methods reach the
 * package-private fields.
 */
package com.valrilor.autolist.baseactivities;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.vdp.VdpViewModel;

/**
 * Never instantiated; all of its methods are static.
 */
public abstract class SplitVdpActivity_MembersInjector {
  /**
   * Supplies the factory that onCreate passes to ViewModelProvider to build VdpViewModel.
   */
  public static void injectVdpViewModelFactory(SplitVdpActivity instance,
      VdpViewModel.Factory vdpViewModelFactory) {
    instance.vdpViewModelFactory = vdpViewModelFactory;
  }

  public static void injectGetLeadContactDataUseCase(SplitVdpActivity instance,
      GetLeadContactDataUseCase getLeadContactDataUseCase) {
    instance.getLeadContactDataUseCase = getLeadContactDataUseCase;
  }

  public static void injectLeadTrackingBuilder(SplitVdpActivity instance,
      LeadTrackingBuilder leadTrackingBuilder) {
    instance.leadTrackingBuilder = leadTrackingBuilder;
  }

  public static void injectOneTapLeadFragmentFactory(SplitVdpActivity instance,
      OneTapLeadFragmentFactory oneTapLeadFragmentFactory) {
    instance.oneTapLeadFragmentFactory = oneTapLeadFragmentFactory;
  }

  public static void injectStorage(SplitVdpActivity instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnalytics(SplitVdpActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureFlagsManager(SplitVdpActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
