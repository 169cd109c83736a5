/*
 * Factory methods that build domain use cases, repositories, event emitters and auth and config
 * objects from the collaborators passed in. Most methods construct a new object on every call, and
 * the class keeps no state of its own. Two methods bind a concrete object to its domain interface
 * by returning the argument unchanged. The only ordering need is that CreateFavorite must be given
 * a FavoritesRepository, such as the one that provideFavoritesRepository returns.
 */
package com.valrilor.autolist.clean.di

import com.valrilor.autolist.api.VehiclesApi
import com.valrilor.autolist.clean.adapter.auth.FirebaseIdTokenProvider
import com.valrilor.autolist.clean.adapter.common.AndroidLocationDistanceCalculator
import com.valrilor.autolist.clean.adapter.repositories.LocalStorageRecentSearchRepository
import com.valrilor.autolist.clean.adapter.repositories.ManagedFavoritesRepository
import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleDataRepository
import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository
import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import com.valrilor.autolist.clean.domain.common.CreateFavorite
import com.valrilor.autolist.clean.domain.common.FavoritesRepository
import com.valrilor.autolist.clean.domain.common.LocationDistanceCalculator
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository
import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.quickpicks.QuickPicksAnimationConfig
import com.valrilor.autolist.utils.FavoritesManager
import com.google.firebase.auth.FirebaseAuth
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher

class CleanAppModule {

    fun provideQuickPicksAnimationConfig(): QuickPicksAnimationConfig {
        return QuickPicksAnimationConfig()
    }

    /**
     * Wraps the default FirebaseAuth instance; requireNonNull throws NullPointerException here if
     * that instance is null, instead of failing later inside the provider.
     */
    fun provideIdTokenProvider(): IdTokenProvider {
        return FirebaseIdTokenProvider(Objects.requireNonNull(FirebaseAuth.getInstance()))
    }

    /**
     * Passes the API and the dispatcher straight into VehicleDataRepository, so the caller chooses
     * the dispatcher the repository uses.
     */
    fun provideVehicleRepository(
        vehiclesApi: VehiclesApi,
        dispatcher: CoroutineDispatcher
    ): VehicleRepository {
        return VehicleDataRepository(vehiclesApi, dispatcher)
    }

    /**
     * Adapts FavoritesManager to the domain FavoritesRepository by wrapping it.
     */
    fun provideFavoritesRepository(
        favoritesManager: FavoritesManager
    ): FavoritesRepository {
        return ManagedFavoritesRepository(favoritesManager)
    }

    /**
     * The use case only forwards calls, so its behaviour depends entirely on the repository it is
     * given here.
     */
    fun provideCreateFavorite(
        favoritesRepository: FavoritesRepository
    ): CreateFavorite {
        return CreateFavorite(favoritesRepository)
    }

    /**
     * Returns the same object typed as the interface, not a wrapper, so callers share that
     * instance.
     */
    fun provideDistanceCalculator(
        locationDistanceCalculatorImpl: AndroidLocationDistanceCalculator
    ): LocationDistanceCalculator {
        return locationDistanceCalculatorImpl
    }

    /**
     * Same binding pattern: the local-storage repository is exposed unchanged as
     * RecentSearchRepository.
     */
    fun provideRecentSearchRepository(
        localStorageRecentSearchRepository: LocalStorageRecentSearchRepository
    ): RecentSearchRepository {
        return localStorageRecentSearchRepository
    }

    /**
     * Each of the four emitter providers builds a new emitter around whatever Analytics instance
     * it receives.
     */
    fun provideApiEventEmitter(
        analytics: Analytics
    ): ApiEventEmitter {
        return ApiEventEmitter(analytics)
    }

    fun provideAiCoreAppEventEmitter(
        analytics: Analytics
    ): AiCoreAppEventEmitter {
        return AiCoreAppEventEmitter(analytics)
    }

    fun provideSurveyEventEmitter(
        analytics: Analytics
    ): SurveyEventEmitter {
        return SurveyEventEmitter(analytics)
    }

    fun provideFavoritesEventEmitter(
        analytics: Analytics
    ): FavoritesEventEmitter {
        return FavoritesEventEmitter(analytics)
    }
}
