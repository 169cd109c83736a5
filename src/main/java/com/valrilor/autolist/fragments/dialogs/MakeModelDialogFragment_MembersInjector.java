/*
 * Static helper that assigns a MakesModelsViewModelFactory straight into a
 * MakeModelDialogFragment's package-private makesModelsViewModelFactory field.
 */
package com.valrilor.autolist.fragments.dialogs;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;

public abstract class MakeModelDialogFragment_MembersInjector {
    public static void injectMakesModelsViewModelFactory(MakeModelDialogFragment instance, MakesModelsViewModelFactory makesModelsViewModelFactory) {
        instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
    }
}
