/*
 * Supplies the module's Gson with no dependencies of its own: get() forwards to provideGson, which
 * asks the module and throws NullPointerException on a null result. Every get() calls the module
 * afresh, so whether one Gson is shared is up to the module.
 */
package com.valrilor.autolist;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListNetworkingModule_ProvideGsonFactory implements Provider {
	private final AutoListNetworkingModule module;

	@Override
	public Gson get() {
		return provideGson(module);
	}

	private AutoListNetworkingModule_ProvideGsonFactory(AutoListNetworkingModule module) {
		this.module = module;
	}

	public static AutoListNetworkingModule_ProvideGsonFactory create(AutoListNetworkingModule module) {
		return new AutoListNetworkingModule_ProvideGsonFactory(module);
	}

	public static Gson provideGson(AutoListNetworkingModule instance) {
		Gson gson = instance.provideGson();
		Preconditions.checkNotNullFromProvides(gson);
		return gson;
	}
}
