package com.valrilor.autolist.onboarding

import androidx.lifecycle.c1_2

import com.valrilor.autolist.utils.Query

class WelcomeSurveyViewModel : c1_2() {
  /**
   * Built once with the view model, so every holder of this instance shares one Query.
   */
  val query: Query = Query()
}
