package com.valrilor.autolist;

import com.valrilor.autolist.utils.location.GoogleMapsApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

/**
 * Supplies the GoogleMapsApi. The qa4 it is built on is set only by the retrofitProvider handed to
 * create(); this class does not choose it.
 */
public final class AutoListNetworkingModule_ProvideGoogleMapsApiFactory implements p04 {
	private final AutoListNetworkingModule module;

	private final p04 retrofitProvider;

	@Override
	public GoogleMapsApi get() {
		return provideGoogleMapsApi(module, (qa4) retrofitProvider.get());
	}

	private AutoListNetworkingModule_ProvideGoogleMapsApiFactory(AutoListNetworkingModule module, p04 retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	public static AutoListNetworkingModule_ProvideGoogleMapsApiFactory create(AutoListNetworkingModule module, p04 retrofitProvider) {
		return new AutoListNetworkingModule_ProvideGoogleMapsApiFactory(module, retrofitProvider);
	}

	/**
	 * Same call as get() for a caller that already has the qa4.
	 */
	public static GoogleMapsApi provideGoogleMapsApi(AutoListNetworkingModule instance, qa4 retrofit) {
		GoogleMapsApi api = instance.provideGoogleMapsApi(retrofit);
		kh.d(api);
		return api;
	}
}
