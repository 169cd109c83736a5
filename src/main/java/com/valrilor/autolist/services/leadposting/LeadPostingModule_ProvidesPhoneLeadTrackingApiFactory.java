/*
 * Supplies a PhoneLeadTrackingApi by taking a Retrofit instance from its provider and passing it
 * to the module's providesPhoneLeadTrackingApi. The static helper stops with an error if the
 * module returns null.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.services.leadposting.api.PhoneLeadTrackingApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LeadPostingModule_ProvidesPhoneLeadTrackingApiFactory implements Provider {
  private final LeadPostingModule module;

  private final Provider retrofitProvider;

  private LeadPostingModule_ProvidesPhoneLeadTrackingApiFactory(LeadPostingModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LeadPostingModule_ProvidesPhoneLeadTrackingApiFactory create(
      LeadPostingModule module, Provider retrofitProvider) {
    return new LeadPostingModule_ProvidesPhoneLeadTrackingApiFactory(module, retrofitProvider);
  }

  public static PhoneLeadTrackingApi providesPhoneLeadTrackingApi(LeadPostingModule instance,
      Retrofit retrofit) {
    PhoneLeadTrackingApi api = instance.providesPhoneLeadTrackingApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public PhoneLeadTrackingApi get() {
    // Every call fetches Retrofit again and asks the module for a new API. Nothing is cached here.
    return providesPhoneLeadTrackingApi(module, (Retrofit) retrofitProvider.get());
  }
}
