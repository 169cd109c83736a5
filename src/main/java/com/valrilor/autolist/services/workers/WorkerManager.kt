/*
 * Schedules the post-purchase feedback notification for a viewed vehicle and clears pending ones.
 * Scheduling saves a summary of the vehicle to local storage, packs the user id and display fields
 * into WorkManager input data, and hands them to WorkerDispatcher with a delay and the shared tag.
 * It then logs an analytics event. Clearing removes the saved vehicles and cancels all work with
 * that tag.
 */
package com.valrilor.autolist.services.workers

import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vehiclevaluation.postpurchase.PotentialPurchaseVehicle
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class WorkerManager {
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var workerDispatcher: WorkerDispatcher
    @Inject lateinit var storage: LocalStorage
    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    init {
        AutoList.getApp().component.inject(this)
    }

    /**
     * Keys must match those PostPurchaseVocWorker reads. Null vehicle fields are stored as null,
     * and the worker reads them back as empty strings.
     */
    private fun buildInputData(
        userId: Int,
        vin: String?,
        ymmtString: String?,
        primaryPhotoUrl: String?
    ): Data {
        val map: MutableMap<String, Any?> = HashMap()
        map["post_purchase_voc_notification_user_id"] = userId
        map["post_purchase_voc_notification_vin"] = vin
        map["post_purchase_voc_notification_ymm"] = ymmtString
        map["post_purchase_voc_notification_photo_url"] = primaryPhotoUrl
        return Data.Builder().putAll(map).build()
    }

    fun clearPostPurchaseNotifications(context: Context) {
        storage.clearAllPotentialPurchaseVehicles()
        // Uses the same tag as scheduling, so every pending notification job is cancelled.
        WorkManager.getInstance(context).cancelAllWorkByTag("ppvoc_tag")
    }

    fun schedulePostPurchaseVocNotification(vehicle: Vehicle) {
        // Nothing is saved or scheduled for a user without an id or for an anonymous user.
        val userId = storage.user.id ?: return
        if (storage.user.isAnonymous) return

        val ymmtString = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
        val vin = vehicle.vin
        val primaryPhotoUrl = vehicle.primaryPhotoUrl
        val price = vehicleDisplayUtils.priceString(vehicle)
        // A vehicle with no mileage is saved with 0.
        val mileage = vehicle.mileage ?: 0
        val cityAndState = vehicleDisplayUtils.cityStateString(vehicle, null)
        val dealerName = vehicle.dealerName

        val potentialPurchaseVehicle = PotentialPurchaseVehicle(
            vin, ymmtString, price, mileage, primaryPhotoUrl, dealerName, cityAndState
        )
        storage.savePotentialPurchaseVehicle(potentialPurchaseVehicle)

        val inputData = buildInputData(userId, vin, ymmtString, primaryPhotoUrl)

        // Duration 7 with a DAYS unit runs the worker no sooner than seven days after enqueueing,
        // which the analytics push type post_purchase_voc_7d mirrors.
        workerDispatcher.scheduleWork(
            context = AutoList.getAppContext(),
            clazz = PostPurchaseVocWorker::class.java,
            data = inputData,
            duration = 7,
            timeUnit = POST_PURCHASE_VOC_NOTIFICATION_TIME_UNIT,
            tag = "ppvoc_tag"
        )

        analytics.trackEvent(
            AppEvent(
                sourcePage = "app_push_notification",
                feature = "push",
                appEventType = "push_schedule",
                eventContext = mapOf("push_type" to "post_purchase_voc_7d")
            )
        )
    }
}
