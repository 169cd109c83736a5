/*
 * Sets the api field of a GeocodeApi to the Api passed in.
 */
package com.valrilor.autolist.api;

public abstract class GeocodeApi_MembersInjector {
  public static void injectApi(GeocodeApi instance, Api api) {
    instance.api = api;
  }
}
