/*
 * Gives a LeadFormBottomSheet its storage, confetti helper, lead form submission service,
 * analytics and user manager through five static setters, each a direct field write that accepts
 * null and needs no particular order.
 */
package com.valrilor.autolist.leadform;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public abstract class LeadFormBottomSheet_MembersInjector {
  public static void injectStorage(LeadFormBottomSheet instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectConfettiUtil(LeadFormBottomSheet instance, ConfettiUtil confettiUtil) {
    instance.confettiUtil = confettiUtil;
  }

  /**
   * Stored as given; if supplied through LeadFormSubmissionService_Factory.get(), each sheet gets
   * its own service.
   */
  public static void injectLeadFormSubmissionService(LeadFormBottomSheet instance,
      LeadFormSubmissionService leadFormSubmissionService) {
    instance.leadFormSubmissionService = leadFormSubmissionService;
  }

  public static void injectAnalytics(LeadFormBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(LeadFormBottomSheet instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
