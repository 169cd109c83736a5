/*
 * Supplies SnowplowLogger objects for dependency injection from three javax.inject providers: one
 * for LocalStorage, one for GetLastSearchResultUseCase and one for GetUserZipUseCase. create()
 * only stores the providers. Each get() call asks all three for a value and builds a new
 * SnowplowLogger through newInstance, so nothing is cached between calls.
 */
package com.valrilor.autolist.core.analytics;

import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;
import com.valrilor.autolist.utils.GetUserZipUseCase;
import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

public final class SnowplowLogger_Factory implements Provider {
    private final Provider storageProvider;

    private final Provider getLastSearchResultUseCaseProvider;

    private final Provider getUserZipUseCaseProvider;

    private SnowplowLogger_Factory(Provider storageProvider, Provider getLastSearchResultUseCaseProvider, Provider getUserZipUseCaseProvider) {
        this.storageProvider = storageProvider;
        this.getLastSearchResultUseCaseProvider = getLastSearchResultUseCaseProvider;
        this.getUserZipUseCaseProvider = getUserZipUseCaseProvider;
    }

    public static SnowplowLogger_Factory create(Provider storageProvider,
            Provider getLastSearchResultUseCaseProvider,
            Provider getUserZipUseCaseProvider) {
        return new SnowplowLogger_Factory(storageProvider, getLastSearchResultUseCaseProvider, getUserZipUseCaseProvider);
    }

    public static SnowplowLogger newInstance(LocalStorage storage,
            GetLastSearchResultUseCase getLastSearchResultUseCase, GetUserZipUseCase getUserZipUseCase) {
        return new SnowplowLogger(storage, getLastSearchResultUseCase, getUserZipUseCase);
    }

    @Override
    public SnowplowLogger get() {
        // Arguments are fetched and cast in constructor order: storage, then the last-search use
        // case, then the zip use case. A provider that yields the wrong type throws
        // ClassCastException here, and any provider after it is then not called.
        return newInstance((LocalStorage)storageProvider.get(), (GetLastSearchResultUseCase)getLastSearchResultUseCaseProvider.get(), (GetUserZipUseCase)getUserZipUseCaseProvider.get());
    }
}
