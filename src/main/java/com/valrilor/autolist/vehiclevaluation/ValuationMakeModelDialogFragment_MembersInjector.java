/*
 * Assigns a MakesModelsViewModelFactory to the matching field of a
 * ValuationMakeModelDialogFragment, replacing any value the field already held.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;

public abstract class ValuationMakeModelDialogFragment_MembersInjector {
  public static void injectMakesModelsViewModelFactory(ValuationMakeModelDialogFragment instance,
      MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }
}
