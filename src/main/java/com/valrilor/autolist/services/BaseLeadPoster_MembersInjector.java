/*
 * Static setters that place each collaborator into the protected fields of any BaseLeadPoster
 * subclass. There is no injectMembers, so a caller invokes each setter it needs. The type
 * parameters only carry the poster's lead and response bounds through to the instance argument.
 * postWithRetries reads analytics for any non-null lead and storage after a success, so at least
 * those two must be set before posting.
 */
package com.valrilor.autolist.services;

import android.os.Parcelable;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.models.interfaces.HasLeadAttributes;
import com.valrilor.autolist.models.interfaces.LeadResponse;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public final class BaseLeadPoster_MembersInjector<T extends HasLeadAttributes, R extends Parcelable & LeadResponse> {
  public BaseLeadPoster_MembersInjector() {}

  /**
   * Subclass leadPost implementations send their request through this client.
   */
  public static <T extends HasLeadAttributes, R extends Parcelable & LeadResponse> void injectClient(BaseLeadPoster<T, R> instance, Client client) {
    instance.client = client;
  }

  public static <T extends HasLeadAttributes, R extends Parcelable & LeadResponse> void injectFavorites(BaseLeadPoster<T, R> instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }

  /**
   * storage is read only after a successful post, to record the submitted VIN.
   */
  public static <T extends HasLeadAttributes, R extends Parcelable & LeadResponse> void injectStorage(BaseLeadPoster<T, R> instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static <T extends HasLeadAttributes, R extends Parcelable & LeadResponse> void injectUserManager(BaseLeadPoster<T, R> instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static <T extends HasLeadAttributes, R extends Parcelable & LeadResponse> void injectAuthManager(BaseLeadPoster<T, R> instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  /**
   * Every run with a non-null lead tracks events through this object, starting with the first
   * attempt.
   */
  public static <T extends HasLeadAttributes, R extends Parcelable & LeadResponse> void injectAnalytics(BaseLeadPoster<T, R> instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
