package com.valrilor.autolist.onboarding

import androidx.lifecycle.c1_2
import androidx.lifecycle.g1_2

import d1.c_2

/**
 * Needs a public no-argument constructor on the requested class. getConstructor throws otherwise,
 * and the extras are never read.
 */
class WelcomeSurveyViewModelFactory : g1_2 {
  override fun <T : c1_2> create(
    modelClass: Class<T>,
    extras: c_2,
  ): T = modelClass.getConstructor().newInstance()
}
