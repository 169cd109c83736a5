package com.valrilor.autolist.views.surveyviews.financing.softpull

/**
 * Interface that triggers when a submission for softpull financing occurs.
 */
interface SoftpullSubmissionListener {
    /**
     * Called when the user submits the softpull survey.
     */
    fun onSubmit()
    /**
     * Called to send the user back into the survey.
     */
    fun restartSurvey()
}
