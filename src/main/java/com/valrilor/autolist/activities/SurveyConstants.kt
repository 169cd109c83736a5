/*
 * Holds one global mutable flag, exposed to Java as a static field.
 */
package com.valrilor.autolist.activities

object SurveyConstants {
    @JvmField
    var showAuthModalAfterSurvey = false
}
