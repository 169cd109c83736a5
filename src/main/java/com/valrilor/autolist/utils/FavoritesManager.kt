/*
 * Keeps the device's favorite VINs in local storage and mirrors each change to the server when a
 * user is signed in. Favoriting and unfavoriting write storage first. Signed-out users then get
 * success at once; otherwise the repository is called, and failed VINs go into a retry set for a
 * later sync to resend. fetchOrSyncFavorites either looks up listings for the local VINs or sends
 * local favorites and un-favorites to the sync endpoint, sharing one in-flight call among
 * concurrent callers and rewriting storage from the response. Every outcome is broadcast through
 * Registry and logged.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.favorites.repository.FavoritesNetworkRepository
import com.valrilor.autolist.models.Favorite
import com.valrilor.autolist.models.Favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.Registry

class FavoritesManager(
    private val repository: FavoritesNetworkRepository,
    private val storage: LocalStorage,
    private val analytics: Analytics,
    private val favoritesEventEmitter: FavoritesEventEmitter,
    private val crashlytics: FirebaseCrashlytics,
    private val scope: CoroutineScope
) {
    /**
     * Reads storage on every access, so the count is never cached.
     */
    val favoritesCount: Int get() {
        return localFavoritedVins.size
    }

    val localFavoritedVins: Set<String> get() {
        return storage.getFavoritedVins()
    }

    /**
     * Retry VINs that are not currently favorited, which are the unfavorites that failed to reach
     * the server. Example: favorited {A, B} and retry {B, C} give {C}; B is still favorited, so it
     * is a pending favorite, not a deletion.
     */
    val localUnFavoritedVins: Set<String> get() {
        val deletedVins = storage.getFavoriteRetryVins()
        val vins = localFavoritedVins
        return deletedVins.filter { !vins.contains(it) }.toSet()
    }

    private fun userNotPresent(): Boolean {
        return !storage.getUser().isPresent
    }

    suspend fun unFavoriteVehicle(
        favoriteData: VehicleFavoriteData,
        sourcePage: String
    ): ResultType<Favorite?> {
        // Storage changes before any network call and is not rolled back on failure; a failure
        // records a retry VIN instead.
        storage.removeFavoritedVin(favoriteData.vin)
        favoritesEventEmitter.logFavoriteDelete(sourcePage, favoriteData.trackingParams)

        // Signed-out users keep favorites only locally, so this path reports success with a null
        // Favorite and makes no request.
        if (userNotPresent()) {
            Registry.broadcastFavoritesUpdate()
            analytics.trackEvent("unfavorite", "success", "NotLoggedIn", null)
            return ResultType.Success(null)
        } else {
            favoritesEventEmitter.logFavoriteDeleteAttempt(sourcePage)
        }

        // The response is returned unchanged in every branch. Success drops the VIN from the retry
        // set and each failure adds it. Failure logging uses code 0 for network errors and a null
        // code for unknown errors.
        return when (val response = repository.destroyFavorite(favoriteData.vin)) {
            is ResultType.Success -> {
                Registry.broadcastFavoritesUpdate()
                favoritesEventEmitter.logFavoriteDeleteSuccess(sourcePage)
                storage.removeFavoriteRetryVin(favoriteData.vin)
                response
            }
            is ResultType.ResponseError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteDeleteFailure(sourcePage, response.code, response.error)
                storage.putFavoriteRetryVin(favoriteData.vin)
                response
            }
            is ResultType.NetworkError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteDeleteFailure(sourcePage, 0, null)
                storage.putFavoriteRetryVin(favoriteData.vin)
                response
            }
            is ResultType.UnknownError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteDeleteFailure(sourcePage, null, response.error)
                storage.putFavoriteRetryVin(favoriteData.vin)
                response
            }
        }
    }

    /**
     * Fire-and-forget wrapper: the call runs on the IO dispatcher, and onError is invoked on that
     * background coroutine for any non-Success result.
     */
    fun unFavoriteVehicle(
        favoriteData: VehicleFavoriteData,
        sourcePage: String,
        onError: (() -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            when (unFavoriteVehicle(favoriteData, sourcePage)) {
                !is ResultType.Success -> { onError?.invoke() }
                else -> Unit
            }
        }
    }

    suspend fun favoriteVehicle(
        favoriteData: VehicleFavoriteData,
        sourcePage: String
    ): ResultType<Favorite?> {
        // Marks the VIN favorited locally before the request, as the unfavorite path does.
        storage.putFavoritedVin(favoriteData.vin)
        favoritesEventEmitter.logFavoriteCreate(sourcePage, favoriteData.trackingParams)

        if (userNotPresent()) {
            Registry.broadcastFavoritesUpdate()
            analytics.trackEvent("favorite", "success", "NotLoggedIn", null)
            return ResultType.Success(null)
        } else {
            favoritesEventEmitter.logFavoriteCreateAttempt(sourcePage)
        }

        return when (val response = repository.createFavorite(favoriteData.vin)) {
            is ResultType.Success -> {
                Registry.broadcastFavoritesUpdate()
                favoritesEventEmitter.logFavoriteCreateSuccess(sourcePage)
                storage.removeFavoriteRetryVin(favoriteData.vin)
                // Only a confirmed server create marks the first favorite complete; the signed-out
                // success path never does.
                storage.markFirstFavoriteComplete()
                response
            }
            is ResultType.ResponseError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteCreateFailure(sourcePage, response.code, response.error)
                storage.putFavoriteRetryVin(favoriteData.vin)
                response
            }
            is ResultType.NetworkError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteCreateFailure(sourcePage, 0, null)
                storage.putFavoriteRetryVin(favoriteData.vin)
                response
            }
            is ResultType.UnknownError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteCreateFailure(sourcePage, null, response.error)
                storage.putFavoriteRetryVin(favoriteData.vin)
                response
            }
        }
    }

    fun favoriteVehicle(
        favoriteData: VehicleFavoriteData,
        sourcePage: String,
        onError: (() -> Unit)?
    ) {
        // Same fire-and-forget pattern as the unfavorite wrapper, with onError called off the main
        // thread.
        scope.launch(Dispatchers.IO) {
            when (favoriteVehicle(favoriteData, sourcePage)) {
                !is ResultType.Success -> { onError?.invoke() }
                else -> Unit
            }
        }
    }

    // Looks up the listings for the given VINs and returns them as favorites
    private suspend fun fetchFavoritesByVin(
        favoritedVins: Set<String>,
    ): ResultType<Favorites> {
        // The fetch is logged even when the set is empty, but the attempt event below is not.
        favoritesEventEmitter.logFavoriteFetch("favorites", favoritedVins)

        // With no local VINs there is nothing to look up, so an empty Favorites is returned
        // without a network call.
        if (favoritedVins.isEmpty()) {
            Registry.broadcastFavoritesUpdate()
            return ResultType.Success(Favorites())
        }

        favoritesEventEmitter.logFavoriteFetchAttempt("favorites")

        return when (val response = repository.listingsByVin(favoritedVins)) {
            is ResultType.Success -> {
                favoritesEventEmitter.logFavoriteFetchSuccess("favorites")
                Registry.broadcastFavoritesUpdate()
                // Only converts the listing response; unlike a sync, this path leaves storage and
                // the retry set untouched.
                ResultType.Success(response.value.asFavorites())
            }
            is ResultType.ResponseError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteFetchFailure("favorites", response.code, response.error)
                response
            }
            is ResultType.NetworkError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteFetchFailure("favorites", 0, null)
                response
            }
            is ResultType.UnknownError -> {
                Registry.broadcastFavoritesUpdateError()
                favoritesEventEmitter.logFavoriteFetchFailure("favorites", null, response.error)
                response
            }
        }
    }

    /**
     * Guards only reads and writes of activeSyncDeferred, never the network call itself.
     */
    private val syncMutex = Mutex()
    /**
     * The sync currently in flight, shared by every caller that arrives while it runs; null when
     * none is active.
     */
    private var activeSyncDeferred: Deferred<ResultType<Favorites>>? = null

    // This will make a call to the sync endpoint, sending all of our local favoritations and deletions
    // and updating our local favoritations according to the response
    suspend fun fetchOrSyncFavorites(): ResultType<Favorites> {
        // These snapshots are taken before the lock. A caller that joins an existing sync gets a
        // result built from the first caller's snapshot, so its own newer local changes are not
        // sent.
        val favoritedVins = localFavoritedVins
        val deletedVins = localUnFavoritedVins

        // Without a user, or with syncing turned off, only a plain listing lookup is done and no
        // deletions are sent.
        if (userNotPresent() || !AutoList.keepSyncingUser) {
            return fetchFavoritesByVin(favoritedVins)
        }

        // Acquire the lock ONLY to check/create the deferred
        val myDeferred = syncMutex.withLock {
            // The request runs in the class scope, not the caller's, so one waiting caller being
            // cancelled does not cancel the shared request for the others.
            activeSyncDeferred ?: scope.async {
                repository.syncFavorites(favoritedVins, deletedVins)
            }.also { activeSyncDeferred = it }
        }

        // Perform the network call OUTSIDE the lock so we don't block other checkers
        val response = try {
            // If the shared request throws, every waiting caller gets that exception; the finally
            // block still clears the slot.
            myDeferred.await()
        } finally {
            // Once complete, signal it's okay to start a fresh call later
            syncMutex.withLock {
                // Each waiting caller runs this block. The identity check stops a late finisher
                // from clearing a newer sync that another caller started after the slot was freed.
                if (activeSyncDeferred == myDeferred) {
                    activeSyncDeferred = null
                }
            }
        }

        return when (response) {
            is ResultType.Success -> {
                Registry.broadcastFavoritesUpdate()
                val favorites = response.value
                analytics.trackEvent("favorites", "success", "LoggedIn", favorites.size().toLong())
                // The server response becomes the source of truth: local favorites and deletions
                // are rewritten from it, and all retries are then cleared as reconciled.
                storage.editFavoritedVins(favorites.getVins(), favorites.deletedVins)
                storage.clearFavoriteRetryVins()
                response
            }
            is ResultType.ResponseError -> {
                Registry.broadcastFavoritesUpdateError()
                analytics.trackEvent("favorites", "failure", "LoggedIn", null)
                response
            }
            is ResultType.NetworkError -> {
                Registry.broadcastFavoritesUpdateError()
                analytics.trackEvent("favorites", "failure", "LoggedIn", null)
                response
            }
            is ResultType.UnknownError -> {
                Registry.broadcastFavoritesUpdateError()
                analytics.trackEvent("favorites", "failure", "LoggedIn", null)
                // Only unknown errors that carry an error value are reported to Crashlytics,
                // wrapped in a RuntimeException.
                response.error?.let { crashlytics.recordException(RuntimeException(it)) }
                response
            }
        }
    }

    /**
     * Local state only; a VIN whose server request failed still counts as favorited here.
     */
    fun isFavorite(vin: String): Boolean {
        return localFavoritedVins.contains(vin)
    }

    /**
     * True for a failed create or a failed delete alike; the local favorite set tells the two
     * apart.
     */
    fun isRetryNeeded(vin: String): Boolean {
        return storage.getFavoriteRetryVins().contains(vin)
    }

    /**
     * Decides the next action from two flags: favorited and not pending gives false (unfavorite),
     * favorited and pending gives true (resend the favorite), not favorited and not pending gives
     * true, and not favorited but pending gives false (resend the delete).
     */
    fun shouldFavorite(vin: String): Boolean {
        return isFavorite(vin) == isRetryNeeded(vin)
    }

    companion object
}
