/*
 * Submits a UsedLead by converting it to a Lead and handing it to a poster from LeadPosterFactory,
 * which runs on a new thread. The poster reports back through a ResultReceiver, whose status code
 * becomes a success or failure callback on the listener.
 */
package com.valrilor.autolist.clean.adapter.repositories

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.valrilor.autolist.clean.domain.entities.UsedLead
import com.valrilor.autolist.clean.domain.leads.LeadsRepository
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.services.leadposting.LeadStatus
import com.valrilor.autolist.services.leadposting.LeadPosterFactory

class ManagedLeadsRepository(val leadPosterFactory: LeadPosterFactory) :
    LeadsRepository {
    fun submitLead(lead: UsedLead, listener: LeadsRepository.LeadListener) {
        val poster =
            leadPosterFactory.makeLeadPoster(Lead(lead), object : ResultReceiver(Handler()) {
                override fun onReceiveResult(i: Int, resultData: Bundle) {
                    when (LeadStatus.statusForCode(i)) {
                        LeadStatus.SUCCESS -> listener.onSuccess()
                        LeadStatus.INVALID_LEAD,
                        LeadStatus.FAILED,
                        LeadStatus.INTERRUPTED -> {
                            // Failure statuses pass on the errorMessage extra when present, else a
                            // fixed fallback text.
                            listener.onFailure(
                                resultData.getString("errorMessage")
                                    ?: "Unknown Lead Submission Failure"
                            )
                        }
                        else -> listener.onFailure("No status code")
                    }
                }
            })

        // Each call starts a new thread, so submitLead returns before posting finishes.
        Thread(Runnable {
            poster.postInBackgroundThread()
        }).start()
    }
}
