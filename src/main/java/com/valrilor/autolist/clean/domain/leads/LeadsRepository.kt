package com.valrilor.autolist.clean.domain.leads

interface LeadsRepository {
    /**
     * Declares no members; implementers add their own callbacks, such as onFailure.
     */
    interface LeadListener
}
