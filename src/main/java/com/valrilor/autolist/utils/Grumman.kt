/*
 * Registers this device's push token and app details with a backend through the injected
 * repository, keeping a local copy in LocalStorage. The public entry points launch work on the app
 * coroutine scope and return at once, so results reach callers only through the optional handler.
 * doCreateOrUpdate fills the stored info with user, version, timezone and token, saves it, then
 * passes it to syncDeviceInfo. syncDeviceInfo chooses between no call, update and create, and
 * handleRepositoryResult stores the returned info and reports the outcome.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.grumman.api.GrummanRepository
import com.valrilor.autolist.models.GrummanDeviceInfo
import com.valrilor.autolist.models.GrummanDeviceInfoResponse
import com.valrilor.autolist.models.User
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import unnamed.LoggerHolder

public open class Grumman {

	@Inject
	public lateinit var repository: GrummanRepository

	@Inject
	public lateinit var storage: LocalStorage

	private val scope = AutoList.getApp().getAppCoroutineScope()

	init {
		// Fills the lateinit repository and storage at construction; without it every method would
		// throw UninitializedPropertyAccessException.
		AutoList.getApp().getComponent().inject(this)
	}

	private suspend fun doCreateOrUpdate(user: User, handler: LegacyCallbackHandler<GrummanDeviceInfoResponse>?) {
		val deviceInfo: GrummanDeviceInfo = storage.getGrummanDeviceInfo()
		// When the user is absent, whatever user_id was already stored is kept.
		if (user.isPresent) {
			deviceInfo.user_id = user.id
		}
		deviceInfo.setAppVersionId()
		deviceInfo.setTimezone()
		try {
			deviceInfo.registration_id = fetchToken()
			// Saved before the network sync, so a new token survives even if the sync fails.
			storage.putGrummanDeviceInfo(deviceInfo)
			syncDeviceInfo(deviceInfo, handler)
		} catch (e: Exception) {
			LoggerHolder.logger.broadcastH(e.message)
			if (handler != null) {
				handler.onFailure(LegacyApiError(e))
			}
		}
	}

	/**
	 * Fetches the Firebase Cloud Messaging token.
	 *
	 * @throws Exception when Firebase returns no token.
	 */
	internal open suspend fun fetchToken(): String {
		val token: String? = FirebaseMessaging.getInstance().token.await()
		// A null token becomes an exception, which doCreateOrUpdate catches.
		return token ?: throw Exception("null Firebase token")
	}

	private fun handleRepositoryResult(result: ResultType<GrummanDeviceInfoResponse>, handler: LegacyCallbackHandler<GrummanDeviceInfoResponse>?) {
		if (result is ResultType.Success) {
			val deviceInfo: GrummanDeviceInfo? = result.value.device_info
			if (deviceInfo != null) {
				LoggerHolder.logger.broadcastS(deviceInfo.id)
				// Clearing changes before storing means the next sync sees hasChanges false and
				// skips the update call.
				deviceInfo.forgetChanges()
				storage.putGrummanDeviceInfo(deviceInfo)
				if (handler != null) {
					handler.onSuccess(result.value)
					return
				}
			} else {
				LoggerHolder.logger.broadcastH()
				if (handler != null) {
					handler.onFailure(LegacyApiError("invalid device info response"))
					return
				}
			}
		} else {
			LoggerHolder.logger.broadcastH()
			if (handler != null) {
				handler.onFailure(LegacyApiError("device info sync failed"))
			}
		}
	}

	/**
	 * Syncs Device Information
	 *
	 * Creates the device information when it is not persisted yet, and updates it when it has changes.
	 *
	 * @param deviceInfo: Device information data.
	 */
	private suspend fun syncDeviceInfo(deviceInfo: GrummanDeviceInfo, handler: LegacyCallbackHandler<GrummanDeviceInfoResponse>?) {
		val deviceInfoResponse = GrummanDeviceInfoResponse(deviceInfo, null)
		// Invalid info is reported as success without any repository call.
		if (!deviceInfo.isValid()) {
			if (handler != null) { handler.onSuccess(deviceInfoResponse) }
			return
		}
		// Persisted and unchanged means success with no call, persisted with changes means update,
		// and anything else means create.
		if (deviceInfo.isPersisted()) {
			if (!deviceInfo.hasChanges()) {
				if (handler != null) { handler.onSuccess(deviceInfoResponse) }
			} else {
				// UPDATE
				this.handleRepositoryResult(this.repository.updateDeviceInfo(deviceInfo), handler)
			}
		} else {
			// CREATE
			this.handleRepositoryResult(this.repository.createDeviceInfo(deviceInfo), handler)
		}
	}

	public fun createOrUpdateDeviceInfo(user: User) {
		scope.launch {
			doCreateOrUpdate(user, null)
		}
	}

	public fun deleteLegacyParseToken() {
		val registrationId: String? = storage.getGrummanDeviceInfo().registration_id
		// A null id, or one without this prefix, leaves installations untouched.
		if (registrationId != null && registrationId.startsWith("APA91b")) {
			try {
				val installations = FirebaseInstallations.getInstance()
				// The Task returned by delete() is not awaited, so the id listener only logs and
				// cannot confirm the deletion finished.
				installations.delete()
				installations.id.addOnCompleteListener { task ->
					if (task.isSuccessful) {
						LoggerHolder.logger.broadcastS(task.result)
					} else {
						LoggerHolder.logger.broadcastH(task.exception.toString())
					}
				}
				return
			} catch (e: Exception) {
				LoggerHolder.logger.broadcastH(e.toString())
				return
			}
		}
	}

	public fun createOrUpdateDeviceInfo(user: User, handler: LegacyCallbackHandler<GrummanDeviceInfoResponse>?) {
		scope.launch {
			doCreateOrUpdate(user, handler)
		}
	}

	/**
	 * Syncs the stored info as it is, without refreshing token, version or timezone, and reports
	 * to no handler.
	 */
	public fun syncDeviceInfo() {
		scope.launch {
			val deviceInfo: GrummanDeviceInfo = storage.getGrummanDeviceInfo()
			syncDeviceInfo(deviceInfo, null)
		}
	}

	companion object
}
