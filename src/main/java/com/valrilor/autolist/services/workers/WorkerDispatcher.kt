/*
 * Schedules a worker to run once after a delay. A request is built with the delay, a tag and
 * optional input data, then enqueued through WorkManager. The tag lets callers cancel every
 * request scheduled with it.
 */
package com.valrilor.autolist.services.workers

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.TimeUnit

@Instrumented
class WorkerDispatcher {
    private fun buildOneTimeWorkRequest(
        clazz: Class<out Worker>,
        data: Data?,
        duration: Long,
        timeUnit: TimeUnit,
        tag: String
    ): OneTimeWorkRequest {
        val workRequest = OneTimeWorkRequest.Builder(clazz)
            .setInitialDelay(duration, timeUnit)
            .addTag(tag)
        // Input data is set only when given; otherwise the worker receives WorkManager's empty
        // data.
        return if (data != null) {
            workRequest.setInputData(data)
        } else {
            workRequest
        }.build()
    }

    private fun dispatchOneTimeWorkRequest(
        context: Context,
        oneTimeWorkRequest: OneTimeWorkRequest,
    ) {
        // Enqueues a chain holding just this one request.
        WorkManager.getInstance(context).beginWith(oneTimeWorkRequest).enqueue()
    }

    fun scheduleWork(
        context: Context,
        clazz: Class<out Worker>,
        data: Data? = null,
        duration: Long,
        timeUnit: TimeUnit,
        tag: String
    ) {
        val oneTimeWorkRequest = buildOneTimeWorkRequest(clazz, data, duration, timeUnit, tag)
        dispatchOneTimeWorkRequest(context, oneTimeWorkRequest)
    }
}
