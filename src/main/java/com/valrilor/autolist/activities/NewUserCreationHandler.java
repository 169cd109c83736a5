/*
 * Receives the backend's reply to creating a user after a federated sign-in and the confirm-info
 * step, keeping every value needed to continue. Both a success and a 409 reply continue through
 * LoginActivity.signInUserAfterConfirmingInfo with the stored values, passed on unchanged. Any
 * other error is recorded, logged as a create_user_autolist failure using LoginActivity's static
 * isSignUpForm and uxContext, and ends in onFederatedLoginError.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.models.User;
import com.google.firebase.auth.FirebaseUser;

public class NewUserCreationHandler implements Client.Handler<User> {

    /**
     * The activity whose methods continue or fail the flow; the remaining fields are captured at
     * construction and passed on unchanged.
     */
    public final LoginActivity activity;

    public final User user;
    public final String name;
    public final String phone;
    public final String email;
    public final String oldEmail;
    public final FirebaseUser firebaseUser;
    public final String loginProvider;

    public NewUserCreationHandler(LoginActivity activity,
                                  User user,
                                  String name,
                                  String phone,
                                  String email,
                                  String oldEmail,
                                  FirebaseUser firebaseUser,
                                  String loginProvider) {
        this.activity = activity;
        this.user = user;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.oldEmail = oldEmail;
        this.firebaseUser = firebaseUser;
        this.loginProvider = loginProvider;
    }

    @Override
    public void onFailure(Client.ApiError error) {
        if (error.getCode() == 409) {
            // The user already exists, log them in
            activity.signInUserAfterConfirmingInfo(user, name, phone, email, oldEmail, firebaseUser, loginProvider);
        } else {
            // Any other error
            activity.crashlytics.b("Failed to create a new user after federated sign in");
            activity.crashlytics.d("login_provider", loginProvider);
            // The user's string ID may be null, in which case an empty string is recorded instead.
            String userId = user.getStringId();
            activity.crashlytics.d("user_id", userId == null ? "" : userId);
            activity.crashlytics.c(error);
            EventsLogger.logAuthFailure(error.getMessage(),
                    loginProvider,
                    "create_user_autolist",
                    LoginActivity.isSignUpForm,
                    LoginActivity.uxContext);
            // Also logs the user out of the federated provider and shows the error in the dialog,
            // or reopens the picker if no dialog is showing.
            activity.onFederatedLoginError(R.string.generic_failure_try_again, loginProvider);
        }
    }

    @Override
    public void onSuccess(User newUser) {
        activity.signInUserAfterConfirmingInfo(user, name, phone, email, oldEmail, firebaseUser, loginProvider);
    }
}
