package com.valrilor.autolist.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import d1.c_2

/**
 * Needs a public no-argument constructor on the requested class. getConstructor throws otherwise,
 * and the extras are never read.
 */
class WelcomeSurveyViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(
    modelClass: Class<T>,
    extras: c_2,
  ): T = modelClass.getConstructor().newInstance()
}
