/*
 * Signs users in and up through Firebase Authentication, then exchanges the Firebase ID token with
 * the app's backend and returns a ResultType instead of throwing. The public login and sign-up
 * paths run their steps inside authSignIn. It switches to the injected coroutine context and maps
 * any exception through handleError. If the failed attempt had already changed the Firebase user,
 * it signs out to an anonymous session. A successful backend sign-in flows through
 * firebaseSignInUser into analytics and setUser. An HTTP 409 from either Firebase or the backend
 * makes the caller retry as a guest upgrade.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.api.requests.AuthTokenRequest
import com.valrilor.autolist.api.requests.UserSignInRequest
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.models.AuthToken
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.FavoritesManager
import com.valrilor.autolist.utils.Grumman
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.auth.GoogleAuthProviderWrapper
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException
import dagger.Lazy
import java.io.IOException
import java.net.HttpURLConnection

/**
 * favoritesManager is Lazy, so the FavoritesManager instance is only obtained when setUser first
 * runs.
 */
class AuthRepository(
    private val authApi: AuthApi,
    private val authTokenApi: AuthTokenApi,
    private val firebaseAuth: FirebaseAuth,
    private val storage: LocalStorage,
    private val grumman: Grumman,
    private val analytics: Analytics,
    private val googleAuthProviderWrapper: GoogleAuthProviderWrapper,
    private val favoritesManager: Lazy<FavoritesManager>,
    private val coroutineContext: CoroutineContext,
) {
    /**
     * A null subscribeToEmails leaves the subscription unset in the request, because signInUser
     * only applies it when non-null.
     */
    private suspend fun guestUpgradeWithEmail(
        email: String,
        password: String,
        subscribeToEmails: Boolean? = null,
    ): ResultType<User> {
        val credential = EmailAuthProvider.getCredential(email, password)
        return guestUpgradeToAuth(
            email,
            credential,
            subscribeToEmails,
        )
    }

    /**
     * Builds the Google credential from the ID token alone and reuses the same upgrade path as
     * email.
     */
    private suspend fun guestUpgradeWithGoogle(
        email: String,
        idToken: String,
        subscribeToEmails: Boolean?,
    ) = guestUpgradeToAuth(
        email,
        googleAuthProviderWrapper.getCredential(idToken, null),
        subscribeToEmails,
    )

    private suspend fun guestUpgradeToAuth(
        email: String,
        credential: AuthCredential,
        subscribeToEmails: Boolean?,
    ) = authSignIn {
        // The Firebase uid is passed as null here, so the backend is asked for a token by email
        // only.
        val authToken = authTokenApi.fetchAuthToken(AuthTokenRequest(email, null))
        val authUser = firebaseSignInWithCustomToken(authToken)
        val linkedUser = firebaseLinkUserWithCredential(authUser, credential)
        val user = firebaseSignInUser(linkedUser, email, subscribeToEmails)
        ResultType.Success(user)
    }

    /**
     * The current user is captured before the operation so a partial success can be detected.
     * Firebase may have switched users even though the backend call later failed.
     */
    private suspend fun <T> authSignIn(
        authSignInOperation: suspend () -> ResultType<T>,
    ): ResultType<T> = withContext(coroutineContext) {
        val currentUser = firebaseAuth.currentUser
        try {
            authSignInOperation()
        } catch (exception: Throwable) {
            // Signing out only when the user changed avoids dropping a session that the failed
            // attempt never touched.
            if (currentUser != firebaseAuth.currentUser) {
                firebaseSignOut()
            }
            handleError(exception)
        }
    }

    // on a conflict, upgrade the guest user with the email credential:
    suspend fun emailLogin(email: String, password: String) = authSignIn {
        // Firebase sign-in must succeed before the backend call, since the backend request needs
        // this user's ID token.
        val authUser = firebaseEmailPasswordSignIn(email, password)
        val user = firebaseSignInUser(authUser, email)
        ResultType.Success(user)
    }.let {
        // The 409 can come from a backend HttpException or from a Firebase collision mapped by
        // handleError. Either way, the whole login is retried as a guest upgrade with the same
        // password.
        if (it.isGuestUpgradeNeeded()) {
            guestUpgradeWithEmail(email, password)
        } else {
            it
        }
    }

    // on a conflict, upgrade the guest user with the email credential:
    suspend fun emailSignUp(
        email: String,
        password: String,
        subscribeToEmails: Boolean,
    ) =
        authSignIn {
            // This is read inside the operation, so it reflects the session at the moment the
            // sign-up actually runs.
            val currentUser = firebaseAuth.currentUser
            // if a user is signed in, attempt to link the email auth credential:
            val authUser = currentUser?.let {
                // A collision thrown while linking becomes a 409 in handleError, which triggers
                // the upgrade retry below.
                firebaseLinkUserWithCredential(it, EmailAuthProvider.getCredential(email, password))
            }
                ?: // if there is no current user, create a new user:
                firebaseEmailPasswordCreateUser(email, password)
            val user = firebaseSignInUser(authUser, email, subscribeToEmails)
            ResultType.Success(user)
        }.let {
            if (it.isGuestUpgradeNeeded()) {
                guestUpgradeWithEmail(email, password, subscribeToEmails)
            } else {
                it
            }
        }

    suspend fun googleLogin(idToken: String, subscribeToEmails: Boolean?): ResultType<User> {
        // The Google email is only known after the Firebase sign-in, so it is captured here for
        // use after the result returns. If the failure happened earlier, it stays null and no
        // upgrade is attempted even on a 409.
        var email: String? = null
        return authSignIn {
            val googleCredential = googleAuthProviderWrapper.getCredential(idToken, null)
            val authUser = firebaseCredentialSignIn(googleCredential)
            val googleEmail = getGoogleEmail(authUser)
            email = googleEmail
            val user = firebaseSignInUser(authUser, googleEmail, subscribeToEmails)
            ResultType.Success(user)
        }.let {
            // Copied to a local val so the null check can smart-cast the captured var.
            val googleEmail = email
            if (it.isGuestUpgradeNeeded() && googleEmail != null) {
                guestUpgradeWithGoogle(
                    googleEmail,
                    idToken,
                    subscribeToEmails,
                )
            } else {
                it
            }
        }
    }

    /**
     * Returns a kotlin Result rather than ResultType, so errors bypass handleError and reach the
     * caller as the raw exception.
     */
    suspend fun resetPassword(email: String) = withContext<Result<Unit>>(coroutineContext) {
        try {
            firebaseAuth.sendPasswordResetEmail(email).await()
            Result.success(Unit)
        } catch (exception: Throwable) {
            if (exception is FirebaseAuthInvalidUserException) {
                // invalid user is okay for forgot password flow
                Result.success(Unit)
            } else {
                // but unknown error should be shown
                Result.failure(exception)
            }
        }
    }

    /**
     * Reuses the Firebase user already signed in and sends the given user to the backend. Unlike
     * firebaseSignInUser, it does not update analytics or storage, and it stays on the caller's
     * context.
     */
    suspend fun signIntoAutolistWithCurrentToken(
        user: User,
    ): ResultType<User> {
        val authUser = firebaseAuth.currentUser ?: return ResultType.UnknownError("no token available")
        return try {
            val token = getFirebaseToken(authUser)
            val serverUser = authApi.signInUser(
                token,
                UserSignInRequest(user),
            )
            ResultType.Success(serverUser)
        } catch (exception: Throwable) {
            // Same rule as authSignIn: sign out only if the Firebase user changed while the
            // backend call was in flight.
            if (authUser != firebaseAuth.currentUser) {
                firebaseSignOut()
            }
            handleError<User>(exception)
        }
    }

    suspend fun fetchAuthToken(
        email: String,
        firebaseUid: String?,
    ): ResultType<AuthToken> = withContext(coroutineContext) {
        try {
            ResultType.Success(
                authTokenApi.fetchAuthToken(
                    AuthTokenRequest(email, firebaseUid),
                ),
            )
        } catch (exception: Throwable) {
            handleError(exception)
        }
    }

    /**
     * Each Firebase helper awaits its Task and turns a null user into an ApiException with a null
     * code. handleError maps that to a ResponseError that can never count as a conflict.
     */
    private suspend fun firebaseCredentialSignIn(authCredential: AuthCredential): FirebaseUser {
        val result = firebaseAuth.signInWithCredential(authCredential).await()
        return result.user ?: throw ApiException(null, "Firebase Credential User is null")
    }

    private suspend fun firebaseEmailPasswordCreateUser(
        email: String,
        password: String,
    ): FirebaseUser {
        val result = firebaseAuth.createUserWithEmailAndPassword(email, password).await()
        return result.user
            ?: throw ApiException(null, "Firebase Created Email Password User is null")
    }

    private suspend fun firebaseEmailPasswordSignIn(
        email: String,
        password: String,
    ): FirebaseUser {
        val result = firebaseAuth.signInWithEmailAndPassword(email, password).await()
        return result.user ?: throw ApiException(null, "Firebase Email Password User is null")
    }

    private suspend fun firebaseLinkUserWithCredential(
        authUser: FirebaseUser,
        authCredential: AuthCredential,
    ): FirebaseUser {
        val result = authUser
            .linkWithCredential(authCredential)
            .await()
        return result.user
            ?: throw ApiException(null, "Firebase Linked Credential User is null")
    }

    private suspend fun firebaseSignInUser(
        authUser: FirebaseUser,
        email: String,
        subscribeToEmails: Boolean? = null,
    ): User {
        // The steps run in this order, so analytics and local storage are only touched after the
        // backend has accepted the token. A backend failure leaves them unchanged.
        val firebaseToken = getFirebaseToken(authUser)
        val user = signInUser(email, firebaseToken, subscribeToEmails)
        setFirebaseUserEventInfo(authUser)
        setUser(user)
        return user
    }

    /**
     * A Google account without an email cannot be registered, because every backend sign-in here
     * is keyed by email.
     */
    private fun getGoogleEmail(authUser: FirebaseUser): String {
        return authUser.email
            ?: throw ApiException(null, "Google Email is null")
    }

    private fun setFirebaseUserEventInfo(authUser: FirebaseUser) {
        analytics.setCurrentUser(authUser)
        analytics.setAuthLevel(getUserAuthLevel(authUser))
    }

    // after signing out, continue with an anonymous session
    private fun firebaseSignOut() {
        firebaseAuth.signOut()
        // Anonymous sign-in is not awaited, so this returns before the new session exists.
        // Analytics is only updated if that sign-in succeeds.
        firebaseAuth.signInAnonymously()
            .addOnSuccessListener { authResult ->
                val authUser = authResult.user
                if (authUser != null) {
                    setFirebaseUserEventInfo(authUser)
                }
            }
    }

    private suspend fun setUser(user: User) {
        grumman.createOrUpdateDeviceInfo(user)
        // ccpaOptOut is nullable, so only an explicit true sets the flag. False or null leaves any
        // earlier flag in place.
        if (user.ccpaOptOut == true) {
            storage.putGoogleAdRdpFlag()
        }
        analytics.setUserId(user.stringId)
        val favoritesManager = favoritesManager.get()
        favoritesManager.fetchOrSyncFavorites()
        // The user is stored last, after favorites have been fetched or synced.
        storage.putUser(user)
    }

    private suspend fun signInUser(
        email: String,
        firebaseToken: String,
        subscribeToEmails: Boolean?,
    ): User {
        // The request user carries only the email and, when given, the subscription choice.
        val user = User().apply {
            subscribeToEmails?.let { this.subscribeToEmails(it) }
            this.email = email
        }
        return authApi.signInUser(
            firebaseToken,
            UserSignInRequest(user),
        ).apply {
            // The email sent is written back onto the server's user, so the returned user always
            // has the email used to sign in.
            this.email = email
        }
    }

    private fun getAuthToken(authToken: AuthToken): String = authToken.token
        ?: throw ApiException(null, "Auth token is null")

    /**
     * Provider count is checked before anonymity. Two or more provider entries give "strong", an
     * anonymous user with fewer gives "anon", and anything else gives "guest".
     */
    private fun getUserAuthLevel(authUser: FirebaseUser): String {
        val numProviders = authUser.providerData.size
        return when {
            numProviders > 1 -> "strong"
            authUser.isAnonymous -> "anon"
            else -> "guest"
        }
    }

    /**
     * IOException is checked first and becomes NetworkError. The 409 produced for
     * FirebaseAuthUserCollisionException is what isGuestUpgradeNeeded looks for.
     */
    private fun <T> handleError(throwable: Throwable): ResultType<T> = when (throwable) {
        is IOException -> ResultType.NetworkError
        is ApiException -> ResultType.ResponseError(
            throwable.code,
            throwable.msg,
        )
        is HttpException -> {
            val responseBody = throwable.response()
            // Reads the whole error body as bytes. After decoding, a blank text is turned into
            // null so that no empty detail is reported.
            val errorBit = responseBody?.errorBody()?.bytes()
            ResultType.ResponseError(
                throwable.code(),
                responseBody?.raw()?.message,
                errorBit?.let { it.decodeToString().ifBlank { null } },
            )
        }
        is FirebaseAuthUserCollisionException -> ResultType.ResponseError(
            HttpURLConnection.HTTP_CONFLICT,
            throwable.message,
        )
        else -> ResultType.UnknownError(throwable.message)
    }

    private suspend fun firebaseSignInWithCustomToken(authToken: AuthToken): FirebaseUser {
        // The custom token comes from the backend's AuthToken; a missing token string throws
        // before Firebase is called.
        val result = firebaseAuth.signInWithCustomToken(getAuthToken(authToken)).await()
        return result.user ?: throw ApiException(null, "Firebase custom token sign-in user is null")
    }

    private suspend fun getFirebaseToken(authUser: FirebaseUser): String {
        // false lets Firebase return its cached ID token instead of forcing a refresh.
        val result = authUser
            .getIdToken(false)
            .await()
        return result.token ?: throw ApiException(null, "Firebase Token is null")
    }

    private fun <T> ResultType<T>.isGuestUpgradeNeeded(): Boolean {
        // Only a ResponseError with code 409 qualifies. Network errors, unknown errors and any
        // other code return the original result unchanged.
        return this is ResultType.ResponseError &&
            code == HttpURLConnection.HTTP_CONFLICT
    }
}
