package com.valrilor.autolist.clean.domain.leads

interface LeadsRepository {
    /**
     * Told how a submitted lead ended: onSuccess when it was posted, onFailure with the poster's
     * error message otherwise.
     */
    interface LeadListener {
        fun onSuccess() {}
        fun onFailure(errorMessage: String?)
    }
}
