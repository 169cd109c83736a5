/*
 * Wraps the backend REST API for user accounts, search events and the make/model list. Each
 * account or search call first gets a Firebase ID token for the signed-in user, then builds a
 * request and enqueues it on the injected Api, with a callback that reports to the caller's
 * Handler. Token failures are logged to Crashlytics and reported as NoAuthTokenError. URLs come
 * from the host, port and SSL setting kept in LocalStorage, and the make/model list is fetched
 * once and cached, with callers that ask while it loads being queued.
 */
package com.valrilor.autolist.api;

import android.location.Address;
import android.location.Location;

import androidx.annotation.NonNull;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.requests.SearchEventRequest;
import com.valrilor.autolist.api.requests.UserCreateRequest;
import com.valrilor.autolist.api.requests.UserSignInRequest;
import com.valrilor.autolist.api.requests.UserUpdateRequest;
import com.valrilor.autolist.models.MakeModelMap;
import com.valrilor.autolist.models.SearchEventsResponse;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.location.exception.GeoException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Strings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Client {
    @Inject
    public Api api;
    @Inject
    LocalStorage storage;
    @Inject
    protected FirebaseCrashlytics crashlytics;
    @Inject
    LocationUtils locationUtils;
    @Inject
    FirebaseAuth auth;

    public Client() {
        final AutoList autoList = AutoList.getApp();
        autoList.getComponent().inject(this);
    }

    /**
     * Callback for the requests made here; onFailure takes an ApiError, for example a
     * NoAuthTokenError when no token could be fetched.
     */
    public interface Handler<T> {
        void onSuccess(T result);
        void onFailure(@NonNull ApiError apiError);
    }

    /**
     * The loaded list, kept for the life of this Client once a request succeeds; null until then.
     */
    private MakeModelMap makeModelMap;
    /**
     * Non-null only while a make/model request is in flight; holds the handlers waiting for it.
     */
    private List<Handler<MakeModelMap>> makeModelHandlers;

    /** Starts loading the make/model list, so that a later makesAndModels call has it at hand. */
    public void fetchMakesAndModels() {
        makesAndModels(null);
    }

    /**
     * Delivers the make/model list: the one already loaded, else when the request (started here
     * unless one is under way) answers. A failure is not kept, so the next call asks again.
     */
    public void makesAndModels(final Handler<MakeModelMap> handler) {
        if (makeModelMap != null) {
            if (handler != null) {
                handler.onSuccess(makeModelMap);
            }
            return;
        }
        // An existing list means a request is already out, so a new handler only joins it.
        // Example: three calls before the answer give one request and three waiting handlers.
        final boolean requestPending = makeModelHandlers != null;
        if (!requestPending) {
            makeModelHandlers = new ArrayList<>();
        }
        if (handler != null) {
            makeModelHandlers.add(handler);
        }
        if (requestPending) {
            return;
        }
        api.makesAndModelsCall().enqueue(generateCallback(new Handler<MakeModelMap>() {
            @Override
            public void onSuccess(MakeModelMap result) {
                makeModelMap = result;
                // The map is set and the list detached before any handler runs, so a handler that
                // calls makesAndModels again is answered from the map and never adds to the list
                // being looped over.
                final List<Handler<MakeModelMap>> handlers = makeModelHandlers;
                makeModelHandlers = null;
                for (Handler<MakeModelMap> waiting : handlers) {
                    waiting.onSuccess(result);
                }
            }

            @Override
            public void onFailure(@NonNull ApiError apiError) {
                // Clearing the list lets the next call start a new request; the local copy keeps
                // this loop apart from any list that a handler's retry creates.
                final List<Handler<MakeModelMap>> handlers = makeModelHandlers;
                makeModelHandlers = null;
                for (Handler<MakeModelMap> waiting : handlers) {
                    waiting.onFailure(apiError);
                }
            }
        }));
    }

    /**
     * The URL and request body are built now; they are sent once a token arrives.
     */
    public void createUser(@NonNull final User user, final Handler<User> handler) {
        final String url = buildUrl("/api/users", null);
        final UserCreateRequest createRequest = new UserCreateRequest(user);
        getAuthTokenAndMakeApiCall(new AuthApiCall() {
            @Override
            public void call(String authToken) {
                doCreateUser(url, createRequest, handler, authToken);
            }
        }, handler);
    }

    /**
     * The sign-in URL is built inside doSignInUser, after the token is fetched, unlike in
     * createUser.
     */
    public void signInUser(@NonNull  final User user, final Handler<User> handler) {
        final UserSignInRequest signInRequest = new UserSignInRequest(user);
        getAuthTokenAndMakeApiCall(new AuthApiCall() {
            @Override
            public void call(String authToken) {
                doSignInUser(signInRequest, handler, authToken);
            }
        }, handler);
    }

    public void updateUser(@NonNull final User user, final Handler<User> handler) {
        final UserUpdateRequest updateRequest = new UserUpdateRequest(user);
        final String url = buildUrl("/api/current_user", null);
        getAuthTokenAndMakeApiCall(new AuthApiCall() {
            @Override
            public void call(String authToken) {
                doUpdateUser(url, updateRequest, handler, authToken);
            }
        }, handler);
    }

    public void getUser(final Handler<User> handler) {
        getAuthTokenAndMakeApiCall(new AuthApiCall() {
            @Override
            public void call(String authToken) {
                doGetUser(handler, authToken);
            }
        }, handler);
    }

    public void deleteUser(final Handler<Void> handler) {
        getAuthTokenAndMakeApiCall(new AuthApiCall() {
            @Override
            public void call(String authToken) {
                doDeleteUser(handler, authToken);
            }
        }, handler);
    }

    /**
     * Records the user's last search; the request built here from the unchanged query is the one
     * sent when the query has no location or geocoding fails.
     */
    public void upsertUserLastSearch(final User user, final Query query,
                                     final Handler<SearchEventsResponse> handler) {
        final String url = buildUrl("/api/search_events", null);
        final SearchEventRequest seRequest = new SearchEventRequest(user, query);
        final AuthApiCall searchCall = new AuthApiCall() {
            @Override
            public void call(String authToken) {
                doUpsertUserLastSearch(url, seRequest, handler, authToken);
            }
        };
        Location qLocation = locationUtils.getLocationFromQuery(query);
        if (qLocation == null) {
            getAuthTokenAndMakeApiCall(searchCall, handler);
            return;
        }
        // Geocode the query location first, then send the search with city, state and zip filled in
        GeocodeHelper geocodeHelper = locationUtils.makeGeocodeHelper(new GeocodeHelper.GeoListener() {
            @Override
            public void onGeocodedAddress(Address address) {
                // Copies the query so the caller's Query is not changed; a null address sends the
                // copy without the three params.
                final Query newQuery = new Query(query);
                if (address != null) {
                    newQuery.setParam("city", locationUtils.getCity(address));
                    newQuery.setParam("state", locationUtils.getState(address));
                    newQuery.setParam("zip", address.getPostalCode());
                }
                final SearchEventRequest seRequest = new SearchEventRequest(user, newQuery);
                final AuthApiCall searchCall = new AuthApiCall() {
                    @Override
                    public void call(String authToken) {
                        doUpsertUserLastSearch(url, seRequest, handler, authToken);
                    }
                };
                getAuthTokenAndMakeApiCall(searchCall, handler);
            }

            @Override
            public void onGeocodeError(GeoException exception, Location location) {
                // On a geocode error the search still goes out with the original query, and the
                // error is only recorded in Crashlytics, never passed to the handler.
                getAuthTokenAndMakeApiCall(searchCall, handler);
                crashlytics.recordException(exception);
            }
        });
        geocodeHelper.asyncGeocode(qLocation);
    }

    /**
     * Walks the cause chain and returns true at the first IOException. Because ApiError extends
     * IOException, any ApiError counts whatever its code, and a RuntimeException wrapping a
     * SocketTimeoutException also returns true.
     */
    public static boolean isConnectionError(Throwable error) {
        while (error != null) {
            if (error instanceof IOException) {
                return true;
            }
            error = error.getCause();
        }
        return false;
    }

    /**
     * Error type passed to Handler.onFailure; code stays 0 unless the two-argument constructor
     * sets it.
     */
    public static class ApiError extends IOException {
        private int code = 0;

        public ApiError(String detailMessage) {
            super(detailMessage);
        }

        public ApiError(Throwable throwable) {
            super(throwable);
        }

        public ApiError(String message, int errorCode) {
            super(message);
            code = errorCode;
        }

        public int getCode() {
            return code;
        }

        /**
         * With code 0 the stored message is replaced by the localized connection failure text, so
         * new ApiError("timeout").getMessage() returns that text, not "timeout". Any other code,
         * including -1, keeps the message.
         */
        @Override
        public String getMessage() {
            if (code == 0) {
                return AutoList.getApp().getString(R.string.connection_failure);
            }
            return super.getMessage();
        }
    }

    /** A search's location could not be geocoded; its message says so and is shown to the user. */
    public static class GeocodeApiError extends ApiError {
        public GeocodeApiError(String message) {
            // Code -1, as for NoAuthTokenError, keeps getMessage returning the given message.
            super(message, -1);
        }
    }

    /**
     * Work to run once a token is at hand; it receives the ID token string.
     */
    public interface AuthApiCall {
        void call(String accessToken);
    }

    /**
     * Fetch auth token and then call callback.
     */
    private void getAuthTokenAndMakeApiCall(final AuthApiCall apiCall, final Handler handler) {
        // With no signed-in user the call is never made: the failure is reported with a null
        // message, so the handler gets a NoAuthTokenError whose getMessage returns null.
        final FirebaseUser currentUser = auth.getCurrentUser();
        final String nullUserError = "Tried to make an API call, but auth.getCurrentUser() == null";
        if (currentUser != null) {
            try {
                // Use the FirebaseAuth instance of the current user's app.
                final FirebaseAuth fbAuth = FirebaseAuth.getInstance();
                // getIdToken(false) does not force a refresh, so Firebase may answer from its
                // cached token; the listener then hands the task to onTokenFetched.
                currentUser.getIdToken(false).addOnCompleteListener(
                        new OnCompleteListener<GetTokenResult>() {
                            @Override
                            public void onComplete(@NonNull Task<GetTokenResult> task) {
                                onTokenFetched(apiCall, currentUser, handler, task);
                            }
                        });
            } catch (NullPointerException e) {
                // A NullPointerException thrown while the fetch is being started takes the same
                // failure path, with a message that names it.
                reportAndHandleTokenFailure(
                        "Caught a NPE when trying to fetch firebase token",
                        currentUser, e, handler);
            }
        } else {
            reportAndHandleTokenFailure(null, currentUser, new Exception(nullUserError), handler);
        }
    }

    private void onTokenFetched(AuthApiCall apiCall,
                                FirebaseUser currentUser,
                                Handler handler,
                                Task<GetTokenResult> task) {
        // Only a successful task reaches apiCall; for a failed one, its exception goes to the
        // report and the handler gets a NoAuthTokenError.
        if (task.isSuccessful()) {
            GetTokenResult result = task.getResult();
            apiCall.call(result.getToken());
        } else {
            reportAndHandleTokenFailure(
                    "Unable to fetch token before API call",
                    currentUser, task.getException(), handler);
        }
    }

    /**
     * The do methods enqueue the Api call with a callback around the handler; update, get, sign-in
     * and delete pass isTokenCall true, while create and search upsert pass false.
     */
    private void doCreateUser(String url, UserCreateRequest createRequest,
                              Handler<User> handler, String authToken) {
        api.createUser(url, authToken, createRequest).enqueue(generateCallback(handler));
    }

    private void doUpdateUser(String url, UserUpdateRequest updateRequest,
                              Handler<User> handler, String authToken) {
        api.updateUser(url, authToken, updateRequest).enqueue(generateCallback(handler, true));
    }

    private void doGetUser(Handler<User> handler, String authToken) {
        String url = buildUrl("/api/current_user", null);
        api.getUser(url, authToken).enqueue(generateCallback(handler, true));
    }

    private void doSignInUser(UserSignInRequest signInRequest,
                              Handler<User> handler, String authToken) {
        String url = buildUrl("/users/sign_in", null);
        api.signInUser(url, authToken, signInRequest).enqueue(generateCallback(handler, true));
    }

    private void doDeleteUser(Handler<Void> handler, String authToken) {
        String url = buildUrl("/api/account_deletion_request", null);
        api.deleteUser(url, authToken).enqueue(generateCallback(handler, true));
    }

    private void doUpsertUserLastSearch(String url, SearchEventRequest seRequest,
                                        Handler<SearchEventsResponse> handler, String authToken) {
        api.upsertUserLastSearch(url, authToken, seRequest).enqueue(generateCallback(handler));
    }

    /**
     * Given to handlers when no ID token could be obtained; code -1 keeps getMessage returning the
     * given message, which can be null.
     */
    public static class NoAuthTokenError extends ApiError {
        public NoAuthTokenError(String message) {
            super(message, -1);
        }
    }

    /**
     * Logs user details before anything else, then tells the handler, when there is one, through a
     * NoAuthTokenError that carries the message rather than the exception.
     */
    private void reportAndHandleTokenFailure(
            String message, FirebaseUser currentUser,
            Exception exception, Handler handler) {
        logUserDetailsToCrashlytics(currentUser, message);
        // Only report the exception when a user id is stored
        if (!Strings.isNullOrEmpty(getUserId())) {
            crashlytics.recordException(exception);
        }
        if (handler != null) {
            handler.onFailure(new NoAuthTokenError(message));
        }
    }

    /**
     * Sets user_id to the stored user's id, or to an empty string when that is null, and sets
     * firebase_uid only when a Firebase user exists; a null message adds no log line.
     */
    private void logUserDetailsToCrashlytics(FirebaseUser currentUser, String message) {
        final User user = storage.getUser();
        final String userId = user.getStringId();
        crashlytics.setCustomKey("user_id", userId == null ? "" : userId);
        if (currentUser != null) {
            FirebaseUser firebaseUser = currentUser;
            crashlytics.setCustomKey("firebase_uid", firebaseUser.getUid());
        }
        if (message != null) {
            crashlytics.log(message);
        }
    }

    private <T> ErrorHandlingAdapter.ApiCallback<T> generateCallback(Handler<T> handler) {
        return generateCallback(handler, false);
    }

    /**
     * Both overloads defer to ErrorHandlingAdapter; the one-argument form passes isTokenCall
     * false.
     */
    private <T> ErrorHandlingAdapter.ApiCallback<T> generateCallback(Handler<T> handler, boolean isTokenCall) {
        return ErrorHandlingAdapter.generateCallback(handler, isTokenCall);
    }

    /**
     * Returns the stored user's numeric id as a string, so 42 gives "42", or null when no id is
     * stored.
     */
    private String getUserId() {
        Integer id = storage.getUser().getId();
        return id == null ? null : id.toString();
    }

    private int getEndpointPort() {
        return storage.getBackendApiPort();
    }

    private String getBaseUri() {
        return storage.getBackendApiEndpoint();
    }

    /**
     * With SSL allowed the URL uses https on port 443 and ignores the stored port; otherwise it
     * uses http on the stored port. Example: SSL off, port 3000 and path /api/users give http, the
     * stored host, :3000 and that path. If URI rejects the parts, the fallback joins scheme, host
     * and path with no port. A null query becomes an empty Query before its getUrlString is
     * applied.
     */
    private String buildUrl(String uri, Query query) {
        if (query == null) {
            query = new Query();
        }
        String url;
        final boolean allowSsl = storage.getAllowSsl();
        final String scheme = allowSsl ? "https" : "http";
        final int port = allowSsl ? 443 : getEndpointPort();
        try {
            final URI uriWrapper = new URI(scheme, null, getBaseUri(), port, uri, null, null);
            url = uriWrapper.toString();
        } catch (URISyntaxException e) {
            url = scheme + "://" + getBaseUri() + uri;
        }
        return query.getUrlString(url);
    }
}
