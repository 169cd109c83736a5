/*
 * Keeps the signed-in user's state: the User object lives in LocalStorage and is read fresh on
 * every access, changed through the synchronized editUser, and sent to the server through the
 * injected use cases (create, fetch, update, sign-in, delete, search upsert). Server replies come
 * back through saveLocal, which fills missing contact fields from the stored copy and clears
 * change tracking before storing. Firebase auth goes through AuthManager, and a failed sign-in
 * falls back in stages: re-auth with the old email, a delayed guest retry, then
 * revertToAnonymousPreservingUser, which can end in completeUserLogOut. The callback-style
 * wrappers launch on appScope with coroutineContext and call back on Dispatchers.Main. The
 * forceUpdate flag is set by forceSyncUser, read by syncUser and cleared only by a successful
 * updateUser.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.auth.CreateAnonymousUserUseCase
import com.valrilor.autolist.auth.UserSignInUseCase
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.User
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentViewModel
import com.valrilor.autolist.user.DeleteUserUseCase
import com.valrilor.autolist.user.FetchUserUseCase
import com.valrilor.autolist.user.UpdateUserUseCase
import com.valrilor.autolist.user.UpsertUserSearchUseCase
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.BooleanUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import unnamed.LoggerHolder

/** A class for keeping track of the logged in user state.  */
class UserManager(
    private val storage: LocalStorage,
    private val analytics: Analytics,
    private val lazyFavorites: Lazy<FavoritesManager>,
    private val grumman: Grumman,
    private val authManager: AuthManager,
    private val crashlytics: FirebaseCrashlytics,
    private val getUserZipUseCase: GetUserZipUseCase,
    private val createAnonymousUserUseCase: CreateAnonymousUserUseCase,
    private val userSignInUseCase: UserSignInUseCase,
    private val userUpdateUseCase: UpdateUserUseCase,
    private val userFetchUseCase: FetchUserUseCase,
    private val userDeleteUseCase: DeleteUserUseCase,
    private val upsertUserSearchUseCase: UpsertUserSearchUseCase,
    var coroutineContext: CoroutineContext,
    private val appScope: CoroutineScope,
) {
    /**
     * Stays true after a failed update, so the next syncUser call pushes again even when the user
     * has no local changes.
     */
    private var forceUpdate: Boolean = false

    /**
     * Read from storage on every access, so a User held in a local val does not see later editUser
     * or saveLocal writes.
     */
    val user: User get() = storage.user

    /** The user's zip code or the zip they last searched SRPs for. */
    var zipOrLastSearchedZip: String? = null

    /**
     * A fun interface, so both Kotlin and Java lambdas can be passed to editUser; the returned
     * User is what gets stored, and it may be the same mutated instance.
     */
    fun interface Manipulator {
        fun manipulate(user: User): User
    }

    /**
     * Log the user out of their account. If [shouldCreateAnonUser] is set and
     * no user is left, signs back in to Firebase as a guest.
     */
    @JvmOverloads
    fun completeUserLogOut(uxContext: String, shouldCreateAnonUser: Boolean = true) {
        // Firebase is signed out before local data is cleared, and isPresent is checked only
        // afterwards, so it reflects the store after clearing.
        logOutFromFirebase()
        logOut()
        // Treat the re-authenticated user as a new user.
        AuthManager.isNewUser = true
        if (shouldCreateAnonUser && !isPresent) {
            authManager.signInToFirebaseIfNeeded(
                uxContext,
                object : LegacyCallbackHandler<User> {
                    override fun onFailure(error: LegacyApiError) {
                    }

                    override fun onSuccess(user: User?) {
                        // The callback is not suspending, so user creation is launched on appScope
                        // and its Result is dropped.
                        appScope.launch(coroutineContext) {
                            createNewUser(uxContext, "log_out")
                        }
                    }
                })
        }
    }

    /**
     * Passes the stored user to the use case, and saveLocal merges the reply with it. Only
     * ApiException becomes Result.failure; any other exception propagates to the caller.
     */
    suspend fun createNewUser(sourcePage: String, feature: String) = try {
        val user = createAnonymousUserUseCase.execute(this.user, sourcePage, feature)
        saveLocal(user)
        analytics.setUserId(user.stringId)
        Result.success(user)
    } catch (e: ApiException) {
        crashlytics.recordException(e)
        Result.failure(e)
    }

    suspend fun deleteUser(sourcePage: String, feature: String): Result<Unit> {
        // Without a stored id this fails locally with a 404 and makes no network call. Success
        // leaves local data in place.
        if (!isPresent) return Result.failure(ApiException(404, "User is not present (no ID)"))

        return try {
            userDeleteUseCase.execute(sourcePage, feature)
            Result.success(Unit)
        } catch (e: ApiException) {
            Result.failure(e)
        }
    }

    /**
     * Changes only the local flag; pushing it to the server is up to the caller, as
     * toggleSmartAlerts does.
     */
    fun disableSmartAlerts() {
        analytics.trackEvent("smart_alert", "disable", null, null)
        setDisableSmartAlerts(true)
    }

    /**
     * Updates the current user with the given Manipulator's
     * method and stores the result locally.
     */
    @Synchronized
    fun editUser(manipulator: Manipulator) {
        // Shares the instance monitor with saveLocal, so a read-modify-write here cannot
        // interleave with a server merge.
        storage.putUser(manipulator.manipulate(user))
    }

    fun enableSmartAlerts() {
        analytics.trackEvent("smart_alert", "enable", null, null)
        setDisableSmartAlerts(false)
    }

    /**
     * Syncs the user even if there are no pending changes.
     */
    fun forceSyncUser(sourcePage: String, feature: String) {
        // With no present user nothing happens and forceUpdate stays unchanged. Otherwise
        // updateUser is called directly, without syncUser's hasChanges check.
        if (user.isPresent) {
            forceUpdate = true
            LoggerHolder.info()
            appScope.launch(coroutineContext) { updateUser(sourcePage, feature) }
        }
    }

    fun getSavedEmail(): String? {
        return user.email
    }

    val isAnonymous: Boolean get() = user.isAnonymous

    /** Signed in to Firebase as a non-anonymous user and the local user has an email. */
    val isLoggedIn: Boolean
        get() = authManager.currentUser?.let { !it.isAnonymous && user.hasEmail } == true

    val isPresent: Boolean get() = user.isPresent

    val isSmartAlertsEnabled: Boolean
        get() = BooleanUtils.isFalse(user.disableSmartAlerts)

    fun loadRemoteUser(
        sourcePage: String,
        feature: String,
        doOnSuccess: (User) -> Unit,
        doOnFailure: (Throwable) -> Unit,
    ) {
        // Callback form of the suspend overload below; both callbacks run on the main dispatcher.
        appScope.launch(coroutineContext) {
            loadRemoteUser(sourcePage, feature)
                .onSuccess { user ->
                    withContext(Dispatchers.Main) {
                        doOnSuccess(user)
                    }
                }
                .onFailure { error ->
                    withContext(Dispatchers.Main) {
                        doOnFailure(error)
                    }
                }
        }
    }

    suspend fun loadRemoteUser(
        sourcePage: String,
        feature: String,
    ): Result<User> {
        if (!isPresent) return Result.failure(ApiException(404, "User is not present (no ID)"))

        return try {
            // A null reply throws noUserError inside the try. It is an ApiException, so the caller
            // gets Result.failure instead of an exception.
            val user = userFetchUseCase.execute(sourcePage, feature) ?: throw noUserError()
            LoggerHolder.info()
            saveLocal(user)
            Result.success(user)
        } catch (e: ApiException) {
            LoggerHolder.debug()
            Result.failure(e)
        }
    }

    /** Remove all local user data.  */
    fun logOut() {
        // Clears local data only; the Firebase session is left alone, which is why
        // completeUserLogOut calls logOutFromFirebase as well.
        storage.apply {
            clearUser()
            clearFavoritedVins()
            clearSubmittedVins()
            clearExplicitlyEnabledSmartAlerts()
            clearAccountRequestedDeletion()
        }
    }

    fun logOutFromFirebase() {
        authManager.signOut()
    }

    fun populateZipOrLastSearchedZip() {
        // Runs in appScope's own context, not coroutineContext. Any exception is swallowed, and
        // the field keeps its previous value on failure.
        appScope.launch {
            try {
                val zip = getUserZipUseCase.execute()
                zipOrLastSearchedZip = zip
            } catch (e: Exception) {
                e.message
                LoggerHolder.debug()
            }
        }
    }

    /**
     * Signs out of Firebase and back in as a guest without clearing
     * the locally stored user.
     */
    fun revertToAnonymousPreservingUser(uxContext: String, feature: String) {
        logOutFromFirebase()

        // On success the stored user is re-signed-in through retryOrLogout, which either keeps it
        // or logs out completely.
        authManager.signInToFirebaseIfNeeded(
            uxContext,
            true,
            object : LegacyCallbackHandler<User> {
                override fun onSuccess(user: User) {
                    appScope.launch(coroutineContext) { retryOrLogout(uxContext, feature) }
                }

                override fun onFailure(error: LegacyApiError) {
                }
            },
        )
    }

    fun setCcpaOptOut(optedOut: Boolean) {
        // The ad flag is only ever set here, never cleared, so opting back in leaves it stored.
        if (optedOut) {
            storage.putGoogleAdRdpFlag()
        }

        editUser { user ->
            user.ccpaOptOut = optedOut
            user
        }
    }

    fun setEmail(email: String?) {
        editUser { user ->
            user.email = email
            user
        }
    }

    /** Marks the survey as done on [date] ("yyyy-MM-dd", today by default). */
    @JvmOverloads
    fun setSurveyCompletion(date: String = DateTimeUtils.currentDateByFormat("yyyy-MM-dd")) {
        editUser { user ->
            user.surveyCompletion = date
            user
        }
    }

    fun setFirebaseUid(firebaseUid: String?) {
        editUser { user ->
            user.firebaseUid = firebaseUid

            // Clearing the uid also clears the saved previous value, so nothing is left to fall
            // back on.
            if (firebaseUid == null) {
                user.oldUserFields.firebaseUid = null
            }

            user
        }
    }

    fun setFullName(fullName: String?) {
        editUser { user ->
            user.fullName = fullName
            user
        }
    }

    fun setPaymentSettings(settings: MonthlyPaymentViewModel.PaymentSettings) = editUser { user ->
        user.interestRate = settings.interestRate
        user.loanDuration = settings.loanDuration
        user.downPayment = settings.downPaymentCurrency
        // The percentage is converted to the Float type the User field uses.
        user.downPaymentPercentage = settings.downPaymentPercentage.toFloat()
        user.useDownPaymentPercentage = settings.useDownPaymentPercentage
        user
    }

    fun setPhone(phone: String?) {
        editUser { user ->
            user.phone = phone
            user
        }
    }

    fun setStateOfResidence(stateOfResidence: String?) {
        editUser { user ->
            user.stateOfResidence = stateOfResidence
            user
        }
    }

    fun setVersionId() {
        editUser { user ->
            user.androidVersionId = AutoList.getVersionId()
            user
        }
    }

    fun setZip(zip: String?) {
        editUser { user ->
            user.zip = zip
            user
        }
    }

    suspend fun signInUser(
        authProvider: String,
        uxContext: String,
        feature: String,
        oldEmail: String?,
        oldFirebaseUid: String?,
        email: String?,
        shouldSyncFavorites: Boolean,
        subscribeToEmails: EmailSubscription,
    ): Result<User> {
        setVersionId()

        // Sets the new email and the subscription choice on the User instance read from storage
        // before sending it; NO_CHANGE leaves subscription untouched.
        val user = user.apply {
            this.email = email

            when (subscribeToEmails) {
                EmailSubscription.SUBSCRIBE -> subscribeToEmails(true)
                EmailSubscription.UNSUBSCRIBE -> subscribeToEmails(false)
                else -> {}
            }
        }

        return try {
            val result = userSignInUseCase.execute(user, uxContext, feature) ?: throw noUserError()

            // A reply without an id still ends as a failure inside onSignInSuccess.
            onSignInSuccess(result, email, shouldSyncFavorites, authProvider, uxContext)
        } catch (e: ApiException) {
            LoggerHolder.debug(e.message)

            // With a previous email, Firebase is signed back in with the old email and uid and the
            // failure is returned. Without one, the failure is logged and a guest retry follows.
            if (oldEmail != null) {
                crashlytics.log("Sign in to motorbay failed. trying to sign in with old firebase_uid: $oldFirebaseUid")

                authManager.signInToFirebaseWithEmail(uxContext, oldEmail, oldFirebaseUid, null, null)

                Result.failure(e)
            } else {
                logFirebaseUserSignInFailure(e, authProvider, uxContext)

                retrySignInAsGuest(authProvider, email, shouldSyncFavorites, uxContext, feature)
            }
        }
    }

    /**
     * Syncs the current instance of the User data
     * if it has changed since we last spoke to the
     * server or a forced sync is pending. A successful
     * update unsets the forced sync flag.
     */
    suspend fun syncUser(sourcePage: String, feature: String): Result<User> {
        // Example: a present user with no changes and forceUpdate false returns success with the
        // stored user and makes no network call; a missing user does the same.
        return if (isPresent && (user.hasChanges() || forceUpdate)) {
            updateUser(sourcePage, feature)
        } else {
            LoggerHolder.debug()
            Result.success(user)
        }
    }

    @JvmOverloads
    fun syncUserJava(
        sourcePage: String,
        feature: String,
        doOnSuccess: (User) -> Unit = {},
        doOnFailure: (Throwable) -> Unit = {},
    ) {
        // Callback wrapper for syncUser; with the default callbacks the result is dropped.
        appScope.launch(coroutineContext) {
            syncUser(sourcePage, feature)
                .onSuccess { user ->
                    withContext(Dispatchers.Main) {
                        doOnSuccess(user)
                    }
                }
                .onFailure { error ->
                    withContext(Dispatchers.Main) {
                        doOnFailure(error)
                    }
                }
        }
    }

    /** The API answered with success but no user. */
    private fun noUserError() = ApiException(500, "No user in the response")

    /** Fire-and-forget sync for callers that need no result. */
    fun syncUser() = syncUserJava("user_manager", "sync_user")

    fun toggleSmartAlerts(sourcePage: String, feature: String) {
        if (isSmartAlertsEnabled) {
            disableSmartAlerts()
        } else {
            enableSmartAlerts()
            storage.setExplicitlyEnabledSmartAlerts()
        }

        // Launched in appScope's own context and its result is ignored; the local smart-alert
        // change is already stored at this point.
        appScope.launch { syncUser(sourcePage, feature) }
    }

    fun updateUserAndGenerateSignInHandlerPostLeadSubmission(lead: Lead): LegacyCallbackHandler<User> {
        // A logged-in user only needs the lead's contact data copied and synced once the handler
        // succeeds. Otherwise the returned handler first signs in with the lead's email as the
        // "guest" provider.
        if (isLoggedIn) {
            return object : LegacyCallbackHandler<User> {
                override fun onFailure(error: LegacyApiError) {
                    crashlytics.log("User sync after lead submission failed")
                    LoggerHolder.debug()
                }

                override fun onSuccess(newUser: User?) {
                    updateAndSyncUserContactDataFromLead(lead)
                }
            }
        }

        return generateUserSignInHandler(
            "guest",
            "lead_submission",
            "lead_submission",
            lead.contactData.email,
            true,
            object : LegacyCallbackHandler<User> {
                override fun onFailure(error: LegacyApiError) {
                    // errors are logged inside of generateUserSignInHandler
                }

                override fun onSuccess(user: User?) {
                    updateAndSyncUserContactDataFromLead(lead)
                }
            },
        )
    }

    suspend fun upsertLastSearch(
        query: Query?,
        sourcePage: String,
        feature: String,
    ): Result<User?> {
        // A null query short-circuits to success(null) with no network call.
        if (query == null) {
            return Result.success(null)
        }

        return try {
            val user = upsertUserSearchUseCase.execute(user, query, sourcePage, feature)

            // The reply is stored only when the local user has no id or a different id. Example:
            // local id null, reply id 42 gives saveLocal; equal ids leave the stored user as it
            // is.
            if (user != null && (this.user.id == null || this.user.id != user.id)) {
                saveLocal(user)
            }

            Result.success(user)
        } catch (e: ApiException) {
            Result.failure(e)
        }
    }

    @JvmOverloads
    fun upsertLastSearchJava(
        query: Query?,
        sourcePage: String,
        feature: String,
        doOnSuccess: (User?) -> Unit = {},
        doOnFailure: (Throwable) -> Unit = {},
    ): Job {
        // The Job is returned so the caller can cancel the upsert.
        return appScope.launch(coroutineContext) {
            upsertLastSearch(query, sourcePage, feature)
                .onSuccess { user ->
                    withContext(Dispatchers.Main) {
                        doOnSuccess(user)
                    }
                }
                .onFailure { error ->
                    withContext(Dispatchers.Main) {
                        doOnFailure(error)
                    }
                }
        }
    }

    @Synchronized
    private fun saveLocal(user: User) {
        // Device info is sent only when the id changes, for example from null to a new server id.
        if (user.id != null && user.id != this.user.id) {
            grumman.createOrUpdateDeviceInfo(user)
        }

        // A server-side opt-out sets the same ad flag as setCcpaOptOut.
        if (user.ccpaOptOut == true) {
            storage.putGoogleAdRdpFlag()
        }

        val oldUser = this.user

        // fill in missing fields from the stored user
        if (user.email == null) {
            user.email = oldUser.email
        }

        if (user.firstName == null) {
            user.firstName = oldUser.firstName
        }

        if (user.lastName == null) {
            user.lastName = oldUser.lastName
        }

        if (user.phone == null) {
            user.phone = oldUser.phone
        }

        if (user.zip == null) {
            user.zip = oldUser.zip
        }

        if (user.firebaseUid == null) {
            user.firebaseUid = oldUser.firebaseUid
        }

        // Clears tracked changes before storing, so syncUser sees no pending work right after a
        // merge.
        user.forgetChanges()

        storage.putUser(user)
    }

    private fun setDisableSmartAlerts(shouldDisableSmartAlerts: Boolean?) {
        editUser { user ->
            user.disableSmartAlerts = shouldDisableSmartAlerts
            user
        }
    }

    /**
     * NO_CHANGE matches the else branch in signInUser, so the subscription is left as it is.
     */
    enum class EmailSubscription {
        SUBSCRIBE,
        UNSUBSCRIBE,
        NO_CHANGE,
    }

    private fun updateAndSyncUserContactDataFromLead(lead: Lead) {
        // All four lead fields overwrite the stored ones, including null values.
        editUser { user ->
            user.fullName = lead.contactData.name
            user.email = lead.contactData.email
            user.phone = lead.contactData.phone
            user.zip = lead.contactData.zip
            user
        }

        appScope.launch(coroutineContext) {
            // Missing lead metadata falls back to fixed analytics names.
            val sourcePage = lead.sourcePage ?: "lead_submit"
            val feature = lead.feature ?: "post_lead_update"

            syncUser(sourcePage, feature)
        }
    }

    private suspend fun updateUser(sourcePage: String, feature: String): Result<User> {
        // The contact-data review mark is reset before the request, whatever the request's
        // outcome.
        if (user.hasContactDataChanges()) {
            storage.markContactDataReviewed(false)
        }

        return try {
            val user = userUpdateUseCase.execute(user, sourcePage, feature) ?: throw noUserError()
            forceUpdate = false
            if (user != null) {
                saveLocal(user)
            } else {
                LoggerHolder.info()
            }
            Result.success(user)
        } catch (error: ApiException) {
            LoggerHolder.debug()
            // On a 409 conflict the email reverts to the stored previous value via setEmail, and
            // the conflict is tracked.
            if (error.code == 409) {
                setEmail(user.oldUserFields.email)
                analytics.trackEvent("user_update", "conflict", null, null)
            }
            Result.failure(error)
        }
    }

    private fun generateUserSignInHandler(
        authProvider: String,
        uxContext: String,
        feature: String,
        email: String?,
        shouldSyncFavorites: Boolean,
        handler: LegacyCallbackHandler<User>?,
    ): LegacyCallbackHandler<User> {
        // Captured when the handler is built, before any sign-in, so signInUser can fall back to
        // the pre-sign-in email and uid.
        val oldEmail = user.email
        val oldFirebaseUid = authManager.firebaseUid

        return object : LegacyCallbackHandler<User> {
            override fun onSuccess(user: User?) {
                val currentEmail = this@UserManager.user.email
                // If the stored email is non-null and equal to the requested one, the server
                // sign-in is skipped and the wrapped handler succeeds with the Firebase user.
                if (currentEmail != null && currentEmail == email
                ) {
                    crashlytics.log("skipped signing in inside generateUserSignInHandler because old and new email are the same")
                    handler?.onSuccess(user)
                } else {
                    appScope.launch(coroutineContext) {
                        signInUser(
                            authProvider,
                            uxContext,
                            feature,
                            oldEmail,
                            oldFirebaseUid,
                            email,
                            shouldSyncFavorites,
                            EmailSubscription.NO_CHANGE,
                        )
                            .onSuccess { handler?.onSuccess(it) }
                            .onFailure { handler?.onFailure(LegacyApiError(it.message.orEmpty())) }
                    }
                }
            }

            /**
             * Firebase failure is logged and forwarded as is; the server sign-in is never
             * attempted.
             */
            override fun onFailure(error: LegacyApiError) {
                crashlytics.log("Sign in failed after generating sign in handler")
                handler?.onFailure(error)
            }
        }
    }

    private fun logFirebaseUserSignInFailure(
        error: ApiException,
        authProvider: String?,
        uxContext: String,
    ) {
        authManager.apply {
            // Custom keys are attached before the exception is recorded, so the crash report
            // carries them.
            firebaseUid?.let { crashlytics.setCustomKey("firebase_uid", it) }
        }
        user.apply { stringId?.let { crashlytics.setCustomKey("id", it) } }
        crashlytics.recordException(LegacyApiError(String.format(Locale.US,
            "User signed into Firebase as a guest but failed to sign in to motorbay: (%d) %s",
            error.code,
            error.message)))
        EventsLogger.logAuthFailure(
            error.message,
            authProvider,
            "sign_in_autolist",
            false,
            uxContext,
        )
    }

    private suspend fun onSignInSuccess(
        user: User,
        email: String?,
        shouldSyncFavorites: Boolean,
        authProvider: String?,
        uxContext: String?,
        isRetry: Boolean = false,
    ): Result<User> {
        // A reply without an id counts as a failure even though the API call succeeded.
        if (user.id == null) {
            return Result.failure(RuntimeException("user has no Motorbay id"))
        }

        val message = if (isRetry) {
            "Guest retry sign-in successful with user ID " + user.stringId
        } else {
            "Sign-in successful with user ID " + user.stringId
        }

        // The requested email replaces the reply's email. A null here is filled back from storage
        // by saveLocal.
        user.email = email

        LoggerHolder.verbose()
        crashlytics.log(message)
        analytics.setUserId(user.stringId)
        saveLocal(user)

        if (shouldSyncFavorites) {
            // Favorites are fetched only when the caller asks for it.
            lazyFavorites.get().fetchOrSyncFavorites()
        }

        // A null provider skips the auth-success event but keeps the sign-in.
        if (authProvider != null) {
            EventsLogger.logAuthSuccess(authProvider, false, "sign_in_autolist", uxContext)
        }

        return Result.success(user)
    }

    private suspend fun retryOrLogout(uxContext: String, feature: String) {
        // A snapshot of the stored user; without both an id and an email the method returns with
        // no logout.
        val user = user

        if (user.id == null || user.email == null) {
            return
        }

        try {
            val result = userSignInUseCase.execute(user, uxContext, feature) ?: throw noUserError()

            // Only a reply with the same id keeps the session. A different id, a null reply or an
            // ApiException logs out completely and creates a new anonymous user.
            if (result.id != null && result.id == user.id) {
                saveLocal(result)
            } else {
                completeUserLogOut(uxContext, true)
            }
        } catch (error: ApiException) {
            completeUserLogOut(uxContext, true)
        }
    }

    private suspend fun retrySignInAsGuest(
        authProvider: String,
        email: String?,
        shouldSyncFavorites: Boolean,
        uxContext: String,
        feature: String,
    ): Result<User> {
        // The current Firebase uid is copied into the stored user so the retry is sent with it.
        authManager.firebaseUid?.let { firebaseUid ->
            editUser { user ->
                user.firebaseUid = firebaseUid
                user
            }
        }

        // The 2000 ms pause comes before the second sign-in attempt.
        delay(2000L)

        return try {
            val result = userSignInUseCase.execute(user, uxContext, feature) ?: throw noUserError()

            onSignInSuccess(result, email, shouldSyncFavorites, authProvider, uxContext, true)
        } catch (guestError: ApiException) {
            // A failed guest retry hands over to revertToAnonymousPreservingUser, which can end in
            // a full logout, while this call still returns the failure.
            revertToAnonymousPreservingUser(uxContext, feature)

            Result.failure(guestError)
        }
    }

    companion object
}
