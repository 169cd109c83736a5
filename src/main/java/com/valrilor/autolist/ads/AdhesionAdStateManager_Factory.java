/*
 * Supplies AdhesionAdStateManager instances through one shared factory object, whose get builds a
 * new manager on every call instead of caching one.
 */
package com.valrilor.autolist.ads;

import javax.inject.Provider;

public
final class AdhesionAdStateManager_Factory implements Provider {
	public static AdhesionAdStateManager_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static AdhesionAdStateManager newInstance() {
		return new AdhesionAdStateManager();
	}

	public AdhesionAdStateManager get() {
		return newInstance();
	}

	/**
	 * The holder class creates the shared factory during class initialization, which first happens
	 * when create reads INSTANCE.
	 */
	public static
	abstract class InstanceHolder {
		static final AdhesionAdStateManager_Factory INSTANCE
				= new AdhesionAdStateManager_Factory();
	}
}
