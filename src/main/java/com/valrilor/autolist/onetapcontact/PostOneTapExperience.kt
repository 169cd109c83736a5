package com.valrilor.autolist.onetapcontact

import com.valrilor.autolist.models.Lead

/**
 * Post one tap experiences.
 */
sealed class PostOneTapExperience {

    /**
     * Nothing to present
     */
    object None : PostOneTapExperience()

    /**
     * Quick Picks Experience
     *
     * @property lead the [Lead] data.
     */
    data class QuickPicks(
        val lead: Lead,
    ) : PostOneTapExperience()

    /**
     * Post Lead with Quick Picks
     *
     * @property lead the [Lead] data.
     */
    data class PostLeadWithQuickPicks(
        val lead: Lead,
    ) : PostOneTapExperience()
}
