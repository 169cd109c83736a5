/*
 * Shows a post-purchase feedback push notification from a delayed background job, but only when
 * the signed-in user still matches the user the job was scheduled for. The constructor pulls the
 * notification manager and storage from the app component, so both are ready before doWork reads
 * them.
 */
package com.valrilor.autolist.services.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.utils.LocalStorage
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.TimeUnit
import javax.inject.Inject

val POST_PURCHASE_VOC_NOTIFICATION_TIME_UNIT = TimeUnit.DAYS

@Instrumented
class PostPurchaseVocWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    @Inject lateinit var pushNotificationManager: PushNotificationManager
    @Inject lateinit var storage: LocalStorage

    init {
        AutoList.getApp().component.inject(this)
    }

    private fun showPostPurchasePushNotification() {
        // Missing vehicle fields fall back to empty strings rather than stopping the notification.
        val ymm = inputData.getString("post_purchase_voc_notification_ymm") ?: ""
        val vin = inputData.getString("post_purchase_voc_notification_vin") ?: ""
        val photoUrl = inputData.getString("post_purchase_voc_notification_photo_url") ?: ""

        pushNotificationManager.showPushNotification(
            context, mapOf(
                "ymm" to ymm,
                "vin" to vin,
                "photo_url" to photoUrl,
                "type" to "post_purchase_voc"
            )
        )
    }

    override fun doWork(): Result {
        // A missing or non-Int user id becomes -1, which is then compared against the stored user
        // id.
        val postPurchaseVocWorkerUserId = inputData.keyValueMap[
            "post_purchase_voc_notification_user_id"
        ] as? Int ?: -1

        // Only notify the user the work was scheduled for
        if (storage.user.id != postPurchaseVocWorkerUserId) return Result.failure(inputData)

        showPostPurchasePushNotification()

        // Success passes the input data back as the job's output.
        return Result.success(inputData)
    }
}
