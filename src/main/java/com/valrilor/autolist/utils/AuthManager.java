/*
 * Keeps the app's Firebase session in step with the locally stored user and reports each outcome
 * to analytics and crash logging. The constructor registers a state listener. Its first call
 * starts signInToFirebaseIfNeeded, and later calls copy the Firebase uid into UserManager and
 * refresh analytics. A sign-in is either anonymous or uses an email token from GetAuthTokenUseCase
 * that is then exchanged for a Firebase custom-token sign-in, and the completion handlers report
 * to an optional LegacyCallbackHandler. The static isSigningInToFirebase flag blocks overlapping
 * attempts, and each completion handler clears it.
 */
package com.valrilor.autolist.utils;

import android.os.Handler;
import android.text.TextUtils;

import com.valrilor.autolist.api.LegacyApiError;
import com.valrilor.autolist.api.LegacyCallbackHandler;
import com.valrilor.autolist.auth.GetAuthTokenUseCase;
import com.valrilor.autolist.clean.adapter.web.ApiException;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.models.AuthToken;
import com.valrilor.autolist.models.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.function.Function;

import kotlin.Unit;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import unnamed.LoggerHolder;

public class AuthManager {
    /**
     * Static, so the start-up sign-in happens on the first state callback in the process only,
     * even if more than one AuthManager is built.
     */
    public static boolean isAppInitializing = true;
    public static boolean isNewUser = true;
    /**
     * Set in signInToFirebaseIfNeeded when a sign-in starts and cleared by the completion
     * handlers. While it is set, further signInToFirebaseIfNeeded calls fail at once with code
     * 400.
     */
    public static boolean isSigningInToFirebase = false;

    private FirebaseAuth auth;
    private LocalStorage storage;
    /**
     * Held as a Lazy and resolved in getUserManager, so UserManager is only obtained when it is
     * first needed, not when AuthManager is built.
     */
    private Lazy lazyUserManager;
    private Analytics analytics;
    private FirebaseCrashlytics crashlytics;
    private GetAuthTokenUseCase getAuthTokenUseCase;

    public interface OnEmailCollision {
        void onGuestCollision();

        void onError(String provider);
    }

    public AuthManager(FirebaseAuth auth, Lazy lazyUserManager, LocalStorage storage,
                       Analytics analytics, FirebaseCrashlytics crashlytics, GetAuthTokenUseCase getAuthTokenUseCase) {
        this.auth = auth;
        this.lazyUserManager = lazyUserManager;
        this.storage = storage;
        this.analytics = analytics;
        this.crashlytics = crashlytics;
        this.getAuthTokenUseCase = getAuthTokenUseCase;

        // Registration comes last because the listener may run as soon as it is added, and it
        // reads every field assigned above.
        initializeAuthStateListener();
    }

    private void initializeAuthStateListener() {
        this.auth.addAuthStateListener(this::handleAuthStateChanged);
    }

    private boolean isSignedInToFirebaseWithThisEmail(String email) {
        FirebaseUser firebaseUser = this.auth.getCurrentUser();
        return firebaseUser != null && firebaseUser.getEmail() != null && firebaseUser.getEmail().equals(email);
    }

    private void handleAuthStateChanged(FirebaseAuth firebaseAuth) {
        // The flag is cleared before signing in, so a state change caused by that very sign-in
        // takes the else branch.
        if (isAppInitializing) {
            isAppInitializing = false;
            try {
                signInToFirebaseIfNeeded("app_init", new LegacyCallbackHandler<User>() {
                    @Override
                    public void onFailure(LegacyApiError apiError) {
                        LoggerHolder.INSTANCE.warn(new Object[]{});
                        crashlytics.log("Failed to sign into firebase on start");
                        crashlytics.recordException(apiError);
                        // A 403 ends the local session instead of retrying. Any other code, for
                        // example the -1 used for a null token or the 400 for an attempt already
                        // running, leads to the single delayed retry.
                        if (apiError.getCode() == 403) {
                            getUserManager().completeUserLogOut("app_init");
                        } else {
                            // Retry once after a delay, without a callback
                            new Handler().postDelayed(
                                    () -> signInToFirebaseIfNeeded("app_init", null), 5000);
                        }
                        analytics.setAuthLevel(getUserAuthLevel());
                        analytics.setCurrentUser(null);
                    }

                    @Override
                    public void onSuccess(User user) {
                        getUserManager().syncUserJava("auth_manager", "auth_state_listener");
                        analytics.setAuthLevel(getUserAuthLevel());
                        analytics.setCurrentUser(getCurrentUser());
                    }
                });
            } catch (NullPointerException ex) {
                crashlytics.log("Caught a NPE from Firebase sign in on app launch");
                crashlytics.recordException(ex);
                isSigningInToFirebase = false;
            }
        } else {
            // Every later state change keeps UserManager's uid equal to Firebase's, or null when
            // signed out, and discards cached lead contact data.
            FirebaseUser firebaseUser = auth.getCurrentUser();
            if (firebaseUser != null) {
                getUserManager().setFirebaseUid(firebaseUser.getUid());
            } else {
                getUserManager().setFirebaseUid(null);
            }

            storage.clearLeadContactData();
            analytics.setAuthLevel(getUserAuthLevel());
            analytics.setCurrentUser(getCurrentUser());
        }
    }

    /**
     * Completion handler for signInAnonymously. On success it passes a null User to the callback,
     * so callers must not rely on that argument. On failure it logs the reason, the network state
     * and the stored user id before reporting a LegacyApiError. The guard flag is cleared last,
     * after the callback has returned.
     */
    private void handleAnonymousSignIn(String screenName, LegacyCallbackHandler<User> callbackHandler,
                                       User user, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            crashlytics.log("Signed in to Firebase anonymously!");
            EventsLogger.logAuthSuccess("anon", false, "sign_in_anon", screenName);
            if (callbackHandler != null) {
                callbackHandler.onSuccess(null);
            }
        } else {
            Exception authException = task.getException();
            String failureMessage = authException != null ? authException.getMessage() : "Firebase: Failed to sign in anonymously";
            EventsLogger.logAuthFailure(failureMessage, "anon", "sign_in_anon", false, screenName);
            crashlytics.log("Sign in to Firebase anonymously failed");

            if (!NetworkInfoUtils.isNetworkConnected()) {
                crashlytics.log("Network connectivity is down");
            }

            if (user.isPresent() && user.getStringId() != null) {
                crashlytics.setCustomKey("user_id", user.getStringId());
            }

            crashlytics.recordException(authException);

            if (callbackHandler != null) {
                callbackHandler.onFailure(new LegacyApiError(authException));
            }
        }
        isSigningInToFirebase = false;
    }

    /**
     * Completion handler for the custom-token sign-in. On success the callback gets null and
     * analytics gets the stored user's id. On failure the callback hears of it only when the task
     * carries an exception.
     */
    private void handleCustomTokenSignIn(LegacyCallbackHandler<User> callbackHandler, String screenName,
                                         String firebaseToken, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            if (callbackHandler != null) {
                callbackHandler.onSuccess(null);
            }
            analytics.setUserId(storage.getUser().getStringId());
        } else {
            Exception authException = task.getException();
            String failureMessage = authException != null ? authException.getMessage() : "Firebase: Failed to sign in with custom token";
            EventsLogger.logAuthFailure(failureMessage, "guest", "sign_in_custom", false, screenName);
            if (authException != null) {
                crashlytics.recordException(authException);

                if (callbackHandler != null) {
                    callbackHandler.onFailure(new LegacyApiError(authException));
                }
            }
        }
        isSigningInToFirebase = false;
    }

    /**
     * Success path of GetAuthTokenUseCase. A token moves on to the custom-token sign-in, and the
     * guard flag stays set until that sign-in completes. A null token fails the callback with code
     * -1 and clears the flag here. Returns Unit to match the callback type executeAsync expects.
     */
    private Unit handleEmailAuthToken(String screenName, LegacyCallbackHandler<User> listener, AuthToken result) {
        if (result.getToken() != null) {
            signInToFirebaseWithCustomToken(screenName, listener, result.getToken());
        } else {
            String unknownError = "Auth token was null";
            EventsLogger.logAuthFailure(unknownError, "guest", "token_generator", false, screenName);
            if (listener != null) {
                listener.onFailure(new LegacyApiError(unknownError, -1));
            }
            LoggerHolder.INSTANCE.warn(new Object[]{});
            isSigningInToFirebase = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Failure path of GetAuthTokenUseCase. The code comes from an ApiException, or -1 when it has
     * none or the error is another exception, and a null message becomes "Unknown error". For
     * example, an ApiException with code 403 becomes LegacyApiError(message, 403), which
     * handleAuthStateChanged turns into a log-out at start-up. Although static, it still clears
     * the shared guard flag.
     */
    private static Unit handleEmailAuthFailure(String screenName, LegacyCallbackHandler<User> listener, Exception result) {
        int code;
        String errorMessage;
        if (result instanceof ApiException) {
            ApiException e = (ApiException) result;
            code = e.getCode() != null ? e.getCode() : -1;
            errorMessage = e.getMessage() != null ? e.getMessage() : "Unknown error";
        } else {
            code = -1;
            errorMessage = result.getMessage() != null ? result.getMessage() : "Unknown error";
        }
        EventsLogger.logAuthFailure(errorMessage, "guest", "token_generator", false, screenName);
        if (listener != null) {
            listener.onFailure(new LegacyApiError(errorMessage, code));
        }
        LoggerHolder.INSTANCE.warn(new Object[]{code, errorMessage});
        isSigningInToFirebase = false;
        return Unit.INSTANCE;
    }

    private void signInToFirebaseWithCustomToken(String screenName, LegacyCallbackHandler<User> callbackHandler, String firebaseToken) {
        auth.signInWithCustomToken(firebaseToken)
                .addOnCompleteListener(task -> handleCustomTokenSignIn(callbackHandler, screenName, firebaseToken, task));
    }

    public void addAuthStateListener(FirebaseAuth.AuthStateListener listener) {
        auth.addAuthStateListener(listener);
    }

    public FirebaseUser getCurrentUser() {
        return auth.getCurrentUser();
    }

    /** The first email, name or phone that a sign-in provider of the current user holds, else null. */
    public String getEmailFromProviderData() {
        return getFromProviderData(UserInfo::getEmail);
    }

    public String getDisplayNameFromProviderData() {
        return getFromProviderData(UserInfo::getDisplayName);
    }

    public String getPhoneFromProviderData() {
        return getFromProviderData(UserInfo::getPhoneNumber);
    }

    /**
     * Walks the provider entries in list order and returns the first value that is neither null
     * nor empty. For example, entries with values null, "" and "x" yield "x". Returns null when no
     * user is signed in or no entry has a value.
     */
    private String getFromProviderData(Function<UserInfo, String> field) {
        FirebaseUser firebaseUser = getCurrentUser();
        if (firebaseUser != null) {
            for (UserInfo userInfo : firebaseUser.getProviderData()) {
                String value = field.apply(userInfo);
                if (!TextUtils.isEmpty(value)) return value;
            }
        }
        return null;
    }

    public String getFirebaseUid() {
        if (auth.getCurrentUser() != null) {
            return auth.getCurrentUser().getUid();
        }

        return null;
    }

    /**
     * Provider count is checked first, so a user with two or more provider entries is "strong"
     * even if anonymous. With one or no entries, the result is "anon" for an anonymous user and
     * "guest" otherwise. Null means there is no Firebase user.
     */
    public String getUserAuthLevel() {
        FirebaseUser firebaseUser = getCurrentUser();
        if (firebaseUser == null) return null;
        if (firebaseUser.getProviderData().size() > 1) return "strong";
        if (firebaseUser.isAnonymous()) return "anon";
        return "guest";
    }

    /**
     * The cast requires the injected Lazy to be a DoubleCheck; any other Lazy makes this throw
     * ClassCastException.
     */
    public UserManager getUserManager() {
        return (UserManager) ((DoubleCheck) lazyUserManager).get();
    }

    /**
     * Tests the email with a token sign-in: success calls onGuestCollision, and any failure calls
     * onError with the chosen provider. An empty or null email fails at once. onEmailCollision
     * must be non-null. This path does not set the guard flag, but its handlers still clear it.
     */
    public void handleLoginEmailCollision(String screenName, String email, final String chosenLoginProvider,
                                          final OnEmailCollision onEmailCollision) {
        if (TextUtils.isEmpty(email)) {
            onEmailCollision.onError(chosenLoginProvider);
            return;
        }

        signInToFirebaseWithEmail(screenName, email, null, null, new LegacyCallbackHandler<User>() {
            @Override
            public void onFailure(LegacyApiError apiError) {
                onEmailCollision.onError(chosenLoginProvider);
            }

            @Override
            public void onSuccess(User user) {
                onEmailCollision.onGuestCollision();
            }
        });
    }

    /**
     * Requires a signed-in user. With none, getCurrentUser returns null and this throws
     * NullPointerException before any listener is attached.
     */
    public void linkWithCredential(AuthCredential credential, OnCompleteListener<AuthResult> listener) {
        FirebaseUser firebaseUser = getCurrentUser();
        firebaseUser.linkWithCredential(credential)
                .addOnCompleteListener(listener);
    }

    /**
     * Three outcomes: an attempt already running fails the callback with code 400; no Firebase
     * user starts an anonymous or email-token sign-in and sets the guard flag; an existing
     * Firebase user succeeds at once with a null User. The callback may be null, as in the delayed
     * retry.
     */
    public void signInToFirebaseIfNeeded(String screenName, boolean signInAnonymously,
                                         LegacyCallbackHandler<User> callback) {
        if (isSigningInToFirebase) {
            if (callback != null) {
                callback.onFailure(new LegacyApiError("Already signing in to Firebase", 400));
            }
        } else if (auth.getCurrentUser() == null) {
            isSigningInToFirebase = true;
            User user = storage.getUser();
            if (signInAnonymously || user.isAnonymous()) {
                // Sign in anonymously if requested. Always sign in anonymously for anonymous users
                EventsLogger.logAuthAttempt("anon", false, "sign_in_anon", screenName);
                auth.signInAnonymously()
                        .addOnCompleteListener(task -> handleAnonymousSignIn(screenName, callback, user, task));
            } else {
                signInToFirebaseWithEmail(screenName, user.getEmail(), null, null, callback);
            }
        } else if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Passes false for signInAnonymously, so an anonymous sign-in happens only when the stored
     * user is anonymous.
     */
    public void signInToFirebaseIfNeeded(String screenName, LegacyCallbackHandler<User> callback) {
        signInToFirebaseIfNeeded(screenName, false, callback);
    }

    /**
     * Skips the token request when Firebase already holds exactly this email, clearing the flag
     * and reporting success. Otherwise it requests a token, sending a null provider as
     * "unspecified". Both callers in this class pass a null password.
     */
    public void signInToFirebaseWithEmail(String screenName, String email, String userPassword,
                                          String chosenLoginProvider, LegacyCallbackHandler<User> callbackHandler) {
        if (isSignedInToFirebaseWithThisEmail(email)) {
            isSigningInToFirebase = false;
            if (callbackHandler != null) {
                callbackHandler.onSuccess(null);
            }
        } else {
            EventsLogger.logAuthAttempt("guest", false, "token_generator", screenName);
            if (chosenLoginProvider == null) {
                chosenLoginProvider = "unspecified";
            }
            getAuthTokenUseCase.executeAsync(email, userPassword, screenName, chosenLoginProvider,
                    result -> handleEmailAuthToken(screenName, callbackHandler, result),
                    result -> handleEmailAuthFailure(screenName, callbackHandler, result));
        }
    }

    /** Removes a sign-in provider from the current user; the listener, if any, gets the result. */
    public void unlinkProvider(String provider, OnCompleteListener<AuthResult> listener) {
        FirebaseUser firebaseUser = getCurrentUser();
        if (firebaseUser == null) return;
        Task<AuthResult> task = firebaseUser.unlink(provider);
        if (listener != null) task.addOnCompleteListener(listener);
    }

    /**
     * The constructor's state listener then sets UserManager's uid to null and refreshes
     * analytics, once the start-up callback has already run.
     */
    public void signOut() {
        auth.signOut();
    }
}
