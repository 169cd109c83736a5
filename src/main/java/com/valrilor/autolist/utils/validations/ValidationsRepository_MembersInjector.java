/*
 * Assigns the api field of an existing ValidationsRepository; calling it again replaces the
 * earlier Api.
 */
package com.valrilor.autolist.utils.validations;

import com.valrilor.autolist.api.Api;

public abstract class ValidationsRepository_MembersInjector {
  public static void injectApi(ValidationsRepository instance, Api api) {
    instance.api = api;
  }
}
