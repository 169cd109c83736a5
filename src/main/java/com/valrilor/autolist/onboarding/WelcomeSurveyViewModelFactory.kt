/*
 * Builds any requested ViewModel through its public no-argument constructor, ignoring extras;
 * throws when the class has none.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class WelcomeSurveyViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(
    modelClass: Class<T>,
    extras: CreationExtras,
  ): T = modelClass.getConstructor().newInstance()
}
