/*
 * Keeps one fresh Query for the welcome survey across configuration changes.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.ViewModel
import com.valrilor.autolist.utils.Query

class WelcomeSurveyViewModel : ViewModel() {
  val query: Query = Query()
}
