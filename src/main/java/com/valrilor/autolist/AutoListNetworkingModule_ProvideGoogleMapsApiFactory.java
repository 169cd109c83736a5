package com.valrilor.autolist;

import com.valrilor.autolist.utils.location.GoogleMapsApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies the GoogleMapsApi. The Retrofit it is built on is set only by the retrofitProvider handed to
 * create(); this class does not choose it.
 */
public final class AutoListNetworkingModule_ProvideGoogleMapsApiFactory implements Provider {
	private final AutoListNetworkingModule module;

	private final Provider retrofitProvider;

	@Override
	public GoogleMapsApi get() {
		return provideGoogleMapsApi(module, (Retrofit) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideGoogleMapsApiFactory(AutoListNetworkingModule module, Provider retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideGoogleMapsApiFactory create(AutoListNetworkingModule module, Provider retrofitProvider) {
		return new AutoListNetworkingModule_ProvideGoogleMapsApiFactory(module, retrofitProvider);
	}

	/**
	 * Same call as get() for a caller that already has the Retrofit.
	 */
	public static GoogleMapsApi provideGoogleMapsApi(AutoListNetworkingModule instance, Retrofit retrofit) {
		GoogleMapsApi api = instance.provideGoogleMapsApi(retrofit);
		Preconditions.checkNotNullFromProvides(api);
		return api;
	}
}
