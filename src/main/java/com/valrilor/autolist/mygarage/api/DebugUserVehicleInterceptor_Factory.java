/*
 * Supplies DebugUserVehicleInterceptor objects to an injection graph: create() returns one shared
 * factory held in InstanceHolder, and each get() call builds a new interceptor through
 * newInstance().
 */
package com.valrilor.autolist.mygarage.api;

import javax.inject.Provider;

public final class DebugUserVehicleInterceptor_Factory implements Provider {
  @Override
  public DebugUserVehicleInterceptor get() {
    return newInstance();
  }

  public static DebugUserVehicleInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugUserVehicleInterceptor newInstance() {
    return new DebugUserVehicleInterceptor();
  }

  public static final class InstanceHolder {
    public static final DebugUserVehicleInterceptor_Factory INSTANCE = new DebugUserVehicleInterceptor_Factory();
  }
}
