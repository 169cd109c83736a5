/*
 * Builds a LeadPoster for one lead from shared dependencies and gives it a new
 * LeadPostingAdapterImpl each time. The adapter keeps its last status in its own fields, so a
 * fresh one per poster keeps posters from sharing that state. The receiver defaults to null, and
 * in that case no results are delivered.
 */
package com.valrilor.autolist.services.leadposting

import android.os.ResultReceiver
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.utils.LocalStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LeadPosterFactory(
    private val storage: LocalStorage,
    private val leadRetryConfig: LeadRetryConfig,
    private val leadPostUseCase: LeadPostUseCase,
    private val leadPostingEventEmitter: LeadPostingEventEmitter,
    private val crashlytics: FirebaseCrashlytics
) {
    fun makeLeadPoster(
        lead: Lead,
        resultReceiver: ResultReceiver? = null
    ): LeadPoster {
        val impl = LeadPostingAdapterImpl(leadPostUseCase, crashlytics)
        return LeadPoster(
            lead,
            impl,
            resultReceiver,
            storage,
            leadRetryConfig,
            leadPostingEventEmitter,
            crashlytics
        )
    }
}
