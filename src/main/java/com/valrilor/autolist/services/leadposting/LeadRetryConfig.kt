package com.valrilor.autolist.services.leadposting

/**
 * Configuration for retrying a lead
 */
class LeadRetryConfig {
    val maxAttempts = 20
    /**
     * In milliseconds, so 20000 is a 20 second first wait.
     */
    val initialSleepMs = 20000L
    val backoffMultiplier = 1.2f
}
