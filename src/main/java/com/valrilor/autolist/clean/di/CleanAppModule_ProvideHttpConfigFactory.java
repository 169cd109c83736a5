/*
 * Delegates Config creation to CleanAppModule.provideHttpConfig, passing the LocalStorage through,
 * and throws NullPointerException if the module returns null rather than returning it.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient;
import com.valrilor.autolist.utils.LocalStorage;

public final class CleanAppModule_ProvideHttpConfigFactory {
  public static Okhttp3HttpClient.Config provideHttpConfig(CleanAppModule instance,
      LocalStorage localStorage) {
    Okhttp3HttpClient.Config result = instance.provideHttpConfig(localStorage);
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
