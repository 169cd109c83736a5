/*
 * Drives sign-in and account creation with email and password, Google and Facebook, hosting each
 * auth form as a dialog fragment under the single tag "dialog" and returning a result code to the
 * launcher. onCreate injects the managers, registers the Facebook callback and the Google client,
 * then either shows a dialog or, when the intent names a provider, starts that provider's flow at
 * once. Provider results come back through onActivityResult: Google on request code 100, every
 * other code forwarded to the Facebook callback manager. Those results are passed to AuthManager
 * together with the completion listeners built by the generate methods. An email already in use is
 * resolved through AuthManager.handleLoginEmailConflict, either by linking to a guest account or
 * by naming the provider that owns the email. Success syncs favorites and finishes with RESULT_OK,
 * while a failure either shows a snackbar in the current dialog or relaunches the login dialog
 * carrying the message.
 */
package com.valrilor.autolist.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import c.c.a.b.q0;
import c.c.a.b.r0;
import c.c.a.b.s0;
import c.c.a.b.t0;
import c.c.a.b.u0;
import c.c.a.b.v0;
import c.c.a.b.w0;
import c.c.a.b.x0;
import c.c.a.b.y0;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.baseactivities.BaseActivity;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.databinding.ActivityLoginBinding;
import com.valrilor.autolist.fragments.dialogs.AuthFormDialogFragment;
import com.valrilor.autolist.fragments.dialogs.AuthLoginFragment;
import com.valrilor.autolist.fragments.dialogs.ConfirmInfoFragment;
import com.valrilor.autolist.fragments.dialogs.EmailAccountFragment;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.NetworkInfoUtils;
import com.valrilor.autolist.utils.UserManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginTargetApp;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is for the user to login or sign up with either email, Facebook, or Google account
 */
public class LoginActivity extends BaseActivity implements
        AuthLoginFragment.OnSignInListener,
        AuthLoginFragment.OnAccountClickListener,
        EmailAccountFragment.OnEmailInteractionListener,
        ConfirmInfoFragment.OnConfirmInfoListener,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    @Inject
    public UserManager userManager;

    @Inject
    public FavoritesManager favorites;

    @Inject
    public AuthManager authManager;

    /**
     * Set by setFacebookLoginCallback and left null if LoginManager.getInstance throws there; it
     * receives every activity result whose request code is not 100.
     */
    public CallbackManager facebookCallbackManager;
    /**
     * Provider ID taken from the "loginProvider" extra, where null means the user picks a provider
     * in the dialog; when it is non-null, a Google result is handled as a reauthentication instead
     * of a fresh sign-in.
     */
    public String initiatedLoginProvider;

    /**
     * Must hold only read permissions: onFacebookSignIn throws a FacebookException for any entry
     * that LoginManager flags as a publish or manage permission.
     */
    public static final String[] facebookProfilePermissions = new String[]{"email", "public_profile"};

    /**
     * Static copy of the "uxContext" extra, overwritten on each onCreate; it is attached to every
     * analytics event here and is read by NewUserCreationHandler.
     */
    public static String uxContext;

    /**
     * Static and only read in this code; it selects the sign-up or sign-in labels in failure
     * events and is passed to AuthManager with federated results.
     */
    public static boolean isSignUpForm = true;

    /**
     * Saved in onSaveInstanceState so that a recreated activity reopens the email form, not the
     * first login dialog, once the user has moved past it.
     */
    public boolean isFirstForm = true;

    /**
     * Set from the create-account form; onLoginSuccess logs an email opt-out event when it is
     * true.
     */
    public boolean shouldUnsubscribe = false;

    /**
     * Null until onCreate binds it, which is why setLoadingSpinnerVisibility checks for null.
     */
    public ProgressBar loadingLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);

        final View loginLayout = findViewById(R.id.loginLayout);
        final ActivityLoginBinding binding = ActivityLoginBinding.bind(loginLayout);
        this.loadingLayout = binding.loadingLayoutFullscreen;
        // The Facebook callback is registered before any flow starts, because onCreate may call
        // onFacebookSignIn directly a few lines below.
        setFacebookLoginCallback();
        setGoogleSignInClient();

        uxContext = getIntent().getStringExtra("uxContext");
        final String numSearchResults = getIntent().getStringExtra("numberOfSearchResults");
        if (uxContext != null) {
            EventsLogger.logLoginPrompt(uxContext);
        }

        initiatedLoginProvider = getIntent().getStringExtra("loginProvider");
        if (initiatedLoginProvider == null) {
            // A fresh start, or a saved state in which the user was still on the first form, shows
            // the provider picker; otherwise the email form is restored.
            if (savedInstanceState == null || savedInstanceState.getBoolean("isFirstForm")) {
                launchDialog(AuthLoginFragment.newInstance(null, numSearchResults, uxContext), "dialog");
            } else {
                launchDialog(EmailAccountFragment.newInstance(uxContext), "dialog");
            }
        } else {
            // Only the two provider IDs "google.com" and "facebook.com" start a flow here; any
            // other value finishes with RESULT_CANCELED.
            switch (initiatedLoginProvider) {
                case "google.com":
                    onGoogleSignIn();
                    break;
                case "facebook.com":
                    onFacebookSignIn();
                    break;
                default:
                    // If the login provider is something we don't understand, bail.
                    setResult(Activity.RESULT_CANCELED);
                    finish();
            }
        }
    }

    public void setLoadingSpinnerVisibility(int visibility) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the Google API client that AuthManager set up with this activity, so it no longer
        // holds this activity after destruction.
        authManager.setGoogleApiClient(null);
        // Unregister the Facebook login callback from the LoginManager
        LoginManager.getInstance().unregisterCallback(facebookCallbackManager);
    }

    /**
     * Shows the dialog only when no visible fragment with the same tag exists, so repeated calls
     * do not stack dialogs. It hides the spinner first so that it does not cover the dialog.
     * show() throws IllegalStateException once state has been saved; that case is recorded instead
     * of crashing.
     */
    public void launchDialog(DialogFragment dialog, String dialogTag) {
        try {
            Fragment previousDialog = this.getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (previousDialog == null || !previousDialog.isVisible()) {
                setLoadingSpinnerVisibility(View.GONE);
                dialog.show(this.getSupportFragmentManager(), dialogTag);
            }
        } catch (IllegalStateException e) {
            String errorMessage = String.format("skipped launching %s because LoginActivity is stopped",
                    dialog.getClass().getSimpleName());
            crashlytics.recordException(new Throwable(errorMessage));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that onGoogleSignIn passes to startActivityForResult.
        if (requestCode == 100) {
            // Read the Google sign in result out of the returned intent
            final GoogleSignInResult result;
            // A missing intent becomes an internal-error result; an intent without an account uses
            // its status extra, or an internal error when that extra is absent too.
            if (data == null) {
                result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                if (signedInAccount == null) {
                    result = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    result = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
                }
            }
            GoogleSignInAccount acct = result.getSignInAccount();

            // A successful status with an account becomes a completed task, and anything else
            // becomes a failed task built from the status, so both outcomes follow one check
            // below.
            final Task<GoogleSignInAccount> task;
            if (result.getStatus().isSuccess() && acct != null) {
                task = Tasks.forResult(acct);
            } else {
                task = Tasks.forException(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(result.getStatus()));
            }
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                if (account != null) {
                    com.google.android.gms.tasks.OnCompleteListener<AuthResult> completeListener;
                    // A fresh sign-in gets a listener carrying the provider, email and ID token,
                    // which it needs if the email collides; a provider-initiated launch instead
                    // uses the reauthentication listener.
                    if (initiatedLoginProvider == null) {
                        completeListener = generateFederatedSignInCompleteListener("google.com", account.getEmail(), account.getIdToken());
                    } else {
                        completeListener = generateFederatedReauthenticationCompleteListener();
                    }
                    boolean didSucceed = authManager.onFederatedLoginResultSuccess(isSignUpForm, account.getIdToken(),
                            completeListener, "google.com");
                    // A false return from AuthManager is reported as a generic Google failure,
                    // which also logs the user out of Google.
                    if (!didSucceed) {
                        onFederatedLoginError(R.string.generic_failure_try_again, "google.com");
                    }
                } else {
                    onFederatedLoginError(R.string.generic_failure_try_again, "google.com");
                }
            } else {
                if (task.getException() != null) {
                    String errorMessage = task.getException().getLocalizedMessage();
                    crashlytics.log(errorMessage);
                    timber.log.Timber.Forest.b(errorMessage);
                }
                // Result code 3 tells the caller that Google sign-in failed, separate from
                // RESULT_OK, RESULT_CANCELED and the 2 used by onSkip.
                setResult(3);
                finish();
            }
        } else {
            // Any other request code is handed to the Facebook SDK, which routes it to the
            // callback registered in setFacebookLoginCallback.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSkip() {
        analytics.trackEvent(
                "login",
                "auth_login_prompt_skip",
                uxContext, null);
        EventsLogger.logAuthSkip(uxContext);
        // Result code 2 tells the caller that the user skipped login.
        setResult(2);
        finish();
    }

    @Override
    public void onEmailLoginClick(String email, String password) {
        EventsLogger.logAuthAttempt("password", false, uxContext);
        authManager.signInWithEmailAndPassword(email, password, new w0(this, email));
    }

    /**
     * Resolves an email/password login whose email is already in use. On a guest collision, the
     * email credential is linked to the current user, and nothing happens if there is no current
     * user. On a provider collision, the message names the provider that owns the email; for
     * example, providerToDelete "google.com" shows account_already_exists_google.
     */
    public final void handleEmailPasswordLoginEmailConflict(final String email, final String password) {
        authManager.handleLoginEmailConflict(uxContext, email, "password", new AuthManager.OnEmailCollision() {
            @Override
            public void onError(String errorType) {
                onLoginFailure(R.string.login_failed);
            }

            @Override
            public void onGuestCollision() {
                if (authManager.getCurrentUser() != null) {
                    AuthCredential credential = EmailAuthProvider.getCredential(email, password);
                    authManager.linkWithCredential(credential, generateAccountUpgradeCompleteListener(email));
                }
            }

            @Override
            public void onLoginProviderCollision(String collidingLoginProvider, String providerToDelete) {
                switch (providerToDelete) {
                    case "google.com":
                        onLoginFailure(R.string.account_already_exists_google);
                        break;
                    case "facebook.com":
                        onLoginFailure(R.string.account_already_exists_facebook);
                        break;
                    case "password":
                        onLoginFailure(R.string.account_already_exists_email);
                        break;
                    default:
                        onLoginFailure(R.string.generic_failure_try_again);
                }
            }
        });
    }

    @Override
    public void onEmailCreateAccountClick(String email, String password, boolean unsubscribe) {
        // Stored because onLoginSuccess runs later, after the asynchronous auth calls, and needs
        // it to log the opt-out.
        shouldUnsubscribe = unsubscribe;
        EventsLogger.logAuthAttempt("password", true, uxContext);
        // There are three cases: with no Firebase user a new account is created; an anonymous user
        // is upgraded by linking the email credential; a signed-in non-anonymous user has the
        // credential linked through the upgrade listener that takes no email.
        FirebaseUser user = authManager.getCurrentUser();
        if (user == null) {
            authManager.createUserWithEmailAndPassword(email, password,
                    generateEmailAccountCreateCompleteListener(email, password));
        } else {
            AuthCredential credential = EmailAuthProvider.getCredential(email, password);
            if (user.isAnonymous()) {
                authManager.linkWithCredential(credential,
                        generateEmailAccountCreateCompleteListener(email, password));
            } else {
                authManager.linkWithCredential(credential, generateAccountUpgradeCompleteListener());
            }
        }
    }

    @Override
    public void onAccountClick() {
        // Marks that the user left the first form, so recreation restores the email form.
        isFirstForm = false;
        launchDialog(EmailAccountFragment.newInstance(uxContext), "dialog");
    }

    /**
     * Shared start of the Google and Facebook flows; it logs the short names "google" and
     * "facebook", not the provider IDs used elsewhere.
     */
    public void onFederatedSignIn(String providerId) {
        setLoadingSpinnerVisibility(View.VISIBLE);
        isFirstForm = false;
        EventsLogger.logAuthAttempt(providerId, isSignUpForm, uxContext);
    }

    @Override
    public void onGoogleSignIn() {
        onFederatedSignIn("google");
        com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = authManager.getGoogleSignInClient();
        // The client can be null when initialization has not finished; initialization is retried
        // and the picker reopens with an error so the user can tap again.
        if (googleSignInClient != null) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 100);
        } else {
            authManager.initializeGoogleApiClient(this);
            launchDialog(AuthLoginFragment.newInstance(getString(R.string.generic_failure_try_again), null, uxContext), "dialog");
        }
    }

    @Override
    public void onFacebookSignIn() {
        onFederatedSignIn("facebook");
        // The result arrives through onActivityResult and facebookCallbackManager, and then
        // reaches the callback registered in setFacebookLoginCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(facebookProfilePermissions));
    }

    /**
     * Stops the dialog spinner and starts a favorites fetch or sync, then returns RESULT_OK with
     * the launching intent so the caller gets its own extras back.
     */
    public final void onLoginSuccess() {
        setFragmentLoading(false);
        favorites.fetchOrSyncFavorites(null);
        if (shouldUnsubscribe) {
            analytics.trackEvent(
                    "login",
                    "email_prompt_opt_out",
                    uxContext, null);
        }
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFirstForm", isFirstForm);
    }

    @Override
    public void onSubmitButtonClick(String loginProvider, String token,
                                    String name, String email, String phone) {
        // Handles the confirm-info form; without a current Firebase user it fails straight away.
        FirebaseUser user = authManager.getCurrentUser();
        if (user == null) {
            onLoginFailure(R.string.generic_failure_try_again);
        } else {
            boolean isNewUser = !(isSignUpForm) && authManager.isNewUser(user);
            // The previous email is kept so signInUserAfterConfirmingInfo can restore it on
            // Firebase if the backend sign-in fails later.
            String oldEmail = user.getEmail();
            trackLoginProvider(loginProvider);
            (user.updateEmail(email))
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                            new r0(this, isNewUser, name, phone, email,
                                    oldEmail, user, loginProvider, token));
        }
    }

    /**
     * Applies the name edit to the local user, then signs in to the backend with the confirmed
     * email and Firebase UID. On failure, the Firebase email is set back to oldEmail when there
     * was one before the error is shown, so the earlier updateEmail does not stay in place after a
     * failed sign-in.
     */
    public final void signInUserAfterConfirmingInfo(User modifiedUser,
                                                    String firstName,
                                                    String lastName,
                                                    String password,
                                                    String oldEmail,
                                                    FirebaseUser user,
                                                    String originalEmail) {
        userManager.editUser(new u0(firstName, lastName));
        // Passes EmailSubscription.NO_CHANGE so this sign-in leaves the user's email subscription
        // as it is.
        userManager.signInUser(
                originalEmail,
                uxContext,
                modifiedUser.getEmail(),
                modifiedUser.getFirebaseUid(),
                password,
                true,
                UserManager.EmailSubscription.NO_CHANGE,
                new Client.Handler<User>() {
                    @Override
                    public void onFailure(Client.ApiError error) {
                        if (oldEmail != null) {
                            user.updateEmail(oldEmail);
                        }

                        crashlytics.setCustomKey("firebase_uid", user.getUid());
                        crashlytics.recordException(error);
                        timber.log.Timber.Forest.b("%d: %s", error.getCode(), error.getMessage());
                        onLoginFailure(R.string.login_failed);
                    }

                    @Override
                    public void onSuccess(User updatedUser) {
                        onLoginSuccess();
                    }
                });
    }

    /**
     * Backend sign-in that follows a successful Firebase auth, using the email and Firebase UID
     * from the cached user; authToken goes in the argument position where
     * signInUserAfterConfirmingInfo passes the password.
     */
    public final void signUserToAutolist(String authToken,
                                         UserManager.EmailSubscription emailSubscriptionToUpdate,
                                         String authLoginProvider) {
        final User user = userManager.getUser();
        String fbId = user.getEmail();
        String fbTok = user.getFirebaseUid();
        userManager.signInUser(
                authLoginProvider,
                uxContext,
                fbId,
                fbTok,
                authToken,
                true,
                emailSubscriptionToUpdate,
                new Client.Handler<User>() {
                    @Override
                    public void onFailure(Client.ApiError error) {
                        final int errorMessage;
                        // connection_error is chosen when offline, so the user sees a network
                        // problem rather than a generic login failure.
                        if (NetworkInfoUtils.isNetworkConnected()) {
                            errorMessage = R.string.login_failed;
                        } else {
                            errorMessage = R.string.connection_error;
                        }
                        // A "password" failure stays in the current form; a federated failure goes
                        // through onFederatedLoginError, which also logs out of that provider.
                        if (authLoginProvider.equals("password")) {
                            onLoginFailure(errorMessage);
                        } else {
                            onFederatedLoginError(errorMessage, authLoginProvider);
                        }

                        String message = String.format("%d: Failed to sign to Autolist: %s",
                                error.getCode(), error.getMessage());
                        timber.log.Timber.Forest.b(message);
                        crashlytics.log(message);
                    }

                    @Override
                    public void onSuccess(User updatedUser) {
                        onLoginSuccess();
                    }
                });
    }

    /**
     * Maps a provider ID to an event name: "facebook.com" gives auth_login_facebook, "google.com"
     * gives auth_login_google, and anything else gives other_login_provider; the argument must be
     * non-null.
     */
    public final void trackLoginProvider(String originalEmail) {
        final String analyticsEventName;
        if (originalEmail.equals("facebook.com")) {
            analyticsEventName = "auth_login_facebook";
        } else if (originalEmail.equals("google.com")) {
            analyticsEventName = "auth_login_google";
        } else {
            analyticsEventName = "other_login_provider";
        }
        analytics.trackEvent(
                "login",
                analyticsEventName,
                uxContext, null);
    }

    /**
     * Generates an FirebaseAuth OnCompleteListener for upgrading anonymous accounts
     * @param originalEmail the email used by the user to sign into
     * @return OnCompleteListener typed as AuthResult
     */
    public final com.google.android.gms.tasks.OnCompleteListener<AuthResult> generateAccountUpgradeCompleteListener(final String originalEmail) {
        return new q0(this, originalEmail);
    }

    /**
     * Generates an FirebaseAuth OnCompleteListener for upgrading an existing account with email credentials
     * @return OnCompleteListener typed as AuthResult
     */
    public final com.google.android.gms.tasks.OnCompleteListener<AuthResult> generateAccountUpgradeCompleteListener() {
        return new x0(this);
    }

    /**
     * Resolves a federated login whose email is already in use. A guest collision links the
     * provider credential to the guest account, and fails when AuthManager builds no credential.
     * When the colliding provider equals the one to delete, it signs in directly with that
     * provider; otherwise it reports which provider owns the email.
     */
    public final void handleFederatedLoginEmailConflict(final String originalEmail,
                                                        final String loginProvider,
                                                        final String accessToken) {
        authManager.handleLoginEmailConflict(uxContext, originalEmail, loginProvider,
                new AuthManager.OnEmailCollision() {
            @Override
            public void onError(String errorType) {
                onFederatedLoginError(R.string.generic_failure_try_again, errorType);
            }

            @Override
            public void onGuestCollision() {
                AuthCredential authCredential = authManager.generateLoginProviderAuthCredential(loginProvider, accessToken);
                if (authCredential != null) {
                    authManager.linkWithCredential(authCredential, generateAccountUpgradeCompleteListener(originalEmail));
                } else {
                    onFederatedLoginError(R.string.login_failed, loginProvider);
                }
            }

            @Override
            public void onLoginProviderCollision(String collidingLoginProvider, String providerToDelete) {
                if (collidingLoginProvider.equals(providerToDelete)) {
                    AuthCredential authCredential = authManager.generateLoginProviderAuthCredential(collidingLoginProvider, accessToken);
                    authManager.signInWithCredential(authCredential,
                            generateFederatedSignInCompleteListener(collidingLoginProvider, originalEmail, accessToken));
                } else {
                    switch (providerToDelete) {
                        case "password":
                            onFederatedLoginError(R.string.account_already_exists_email, collidingLoginProvider);
                            break;
                        case "google.com":
                            onFederatedLoginError(R.string.account_already_exists_google, collidingLoginProvider);
                            break;
                        case "facebook.com":
                            onFederatedLoginError(R.string.account_already_exists_facebook, collidingLoginProvider);
                            break;
                        default:
                            onFederatedLoginError(R.string.generic_failure_try_again, collidingLoginProvider);
                    }
                }
            }
        });
    }

    /**
     * Generates an FirebaseAuth OnCompleteListener for all federated account sign ins
     * @return OnCompleteListener typed as AuthResult
     */
    public final com.google.android.gms.tasks.OnCompleteListener<AuthResult> generateFederatedSignInCompleteListener(final String loginProvider, final String originalEmail, final String accessToken) {
        return new v0(this, originalEmail, loginProvider, accessToken);
    }

    /**
     * Generates an FirebaseAuth OnCompleteListener for Federated reauthentications
     * @return OnCompleteListener typed as AuthResult
     */
    public final com.google.android.gms.tasks.OnCompleteListener<AuthResult> generateFederatedReauthenticationCompleteListener() {
        return new y0(this);
    }

    /**
     * Generates an FirebaseAuth OnCompleteListener for email accounts only
     * @return OnCompleteListener typed as AuthResult
     */
    public final com.google.android.gms.tasks.OnCompleteListener<AuthResult> generateEmailAccountCreateCompleteListener(final String originalEmail, final String password) {
        return new t0(this, originalEmail, password);
    }

    /**
     * Resolves the string resource and defers to the String overload.
     */
    public final void onFederatedLoginError(int errorResId, String loginProvider) {
        String errorMessage = getString(errorResId);
        onFederatedLoginError(errorMessage, loginProvider);
    }

    /**
     * Only "facebook.com" is logged as sign_in_facebook, and every other provider as
     * sign_in_google. It then logs out of the provider so the next attempt starts fresh. If a
     * dialog is showing, the error appears there as a snackbar; if not, as after a direct provider
     * launch, the picker opens carrying the message.
     */
    public final void onFederatedLoginError(String errorMessage, String loginProvider) {
        final String authAction;
        switch (loginProvider) {
            case "facebook.com":
                authAction = "sign_in_facebook";
                break;
            default:
                authAction = "sign_in_google";
        }
        EventsLogger.logAuthFailure(errorMessage,
                loginProvider,
                authAction,
                isSignUpForm,
                uxContext);
        logOutFederated(loginProvider);
        if (getSupportFragmentManager().findFragmentByTag("dialog") != null) {
            onLoginFailure(errorMessage);
        } else {
            launchDialog(AuthLoginFragment.newInstance(errorMessage, null, uxContext), "dialog");
        }
    }

    /**
     * Providers other than "google.com" and "facebook.com", such as "password", need no logout and
     * are ignored.
     */
    public void logOutFederated(String loginProvider) {
        switch (loginProvider) {
            case "google.com":
                authManager.logOutOfGoogle();
                break;
            case "facebook.com":
                authManager.logOutOfFacebook();
                break;
        }
    }

    public final void onLoginFailure(int errorResId) {
        onLoginFailure(getString(errorResId));
    }

    public final void onLoginFailure(String errorMessage) {
        onLoginFailure(errorMessage, null);
    }

    public final void onLoginFailure(int errorResId, String failureReason) {
        onLoginFailure(getString(errorResId), failureReason);
    }

    /**
     * An auth-failure event is logged only when a reason is given; the overloads without a reason
     * pass null, so those failures are shown but not logged here.
     */
    public final void onLoginFailure(String errorMessage, String failureReason) {
        if (failureReason != null) {
            EventsLogger.logAuthFailure(failureReason,
                    "password",
                    isSignUpForm ? "create_emailpwd" : "sign_in_emailpwd",
                    isSignUpForm,
                    uxContext);
        }
        setFragmentLoading(false);
        showErrorSnackBar(errorMessage);
    }

    /**
     * Both this and showErrorSnackBar do nothing when the "dialog" fragment is absent or is not an
     * AuthFormDialogFragment.
     */
    public final void setFragmentLoading(boolean isLoading) {
        final Fragment dialog = getSupportFragmentManager().findFragmentByTag("dialog");
        if (dialog instanceof AuthFormDialogFragment) {
            ((AuthFormDialogFragment)dialog).setLoading(isLoading);
        }
    }

    public final void showErrorSnackBar(String errorMessage) {
        final Fragment dialog = getSupportFragmentManager().findFragmentByTag("dialog");
        if (dialog instanceof AuthFormDialogFragment) {
            ((AuthFormDialogFragment)dialog).showErrorSnackBar(errorMessage);
        }
    }

    /**
     * Falls back to login_failed; only the three collision codes get specific text, and for
     * example ERROR_EMAIL_ALREADY_IN_USE formats the email into its message.
     */
    public final String getAuthErrorMessaging(Exception e, String email) {
        String errorMessage = getString(R.string.login_failed);
        if (e instanceof FirebaseAuthUserCollisionException) {
            FirebaseAuthException collisionException = (FirebaseAuthException)e;
            String errorCode = collisionException.getErrorCode();
            switch (errorCode) {
                case "ERROR_CREDENTIAL_ALREADY_IN_USE":
                    errorMessage = getString(R.string.error_credential_already_in_use);
                    break;
                case "ERROR_EMAIL_ALREADY_IN_USE":
                    errorMessage = getString(R.string.error_email_already_in_use, email);
                    break;
                case "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL":
                    errorMessage = getString(R.string.error_email_collision);
            }
        }

        return errorMessage;
    }

    /**
     * If LoginManager.getInstance throws, the exception is recorded and neither the callback nor
     * facebookCallbackManager is set.
     */
    public final void setFacebookLoginCallback() {
        LoginManager loginManager;
        try {
            loginManager = LoginManager.getInstance();
        } catch (RuntimeException e) {
            crashlytics.recordException(e);
            return;
        }
        CallbackManagerImpl callbackManager = new CallbackManagerImpl();
        facebookCallbackManager = callbackManager;
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        timber.log.Timber.Forest.a("facebook:onSuccess: %s", loginResult);
                        AccessToken loginToken = loginResult.getAccessToken();
                        String fbId = loginToken.getUserId();
                        // The email permission is required; if the user declined it, the flow
                        // fails with error_must_provide_email before any Graph request is made.
                        if (loginToken.getDeclinedPermissions().contains("email")) {
                            onFederatedLoginError(R.string.error_must_provide_email, "facebook.com");
                            return;
                        }
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        // Request the user's email from the Graph API
                        GraphRequest request = GraphRequest.newMeRequest(accessToken, new s0(this, fbId));
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // A cancel passes a null message, which resolves to the String overload of
                        // onFederatedLoginError.
                        onFederatedLoginError(null, "facebook.com");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        crashlytics.log("setFacebookLoginCallback:onError");
                        crashlytics.recordException(error);
                        onFederatedLoginError(R.string.login_failed, "facebook.com");
                    }
                };
        // Register the login callback for the login request code; onDestroy unregisters it.
        loginManager.registerCallback(callbackManager, loginCallback);
    }

    /**
     * Delegates to AuthManager with this activity, which implements
     * GoogleApiClient.OnConnectionFailedListener.
     */
    public final void setGoogleSignInClient() {
        authManager.initializeGoogleApiClient(this);
    }

    /**
     * Records the Play services connection error code and message as an ApiError, then reports a
     * Google login failure.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        crashlytics.log("google onConnectionFailed");
        crashlytics.recordException(new Client.ApiError(connectionResult.getErrorMessage(), connectionResult.getErrorCode()));
        onFederatedLoginError(R.string.login_failed, "google.com");
    }
}
