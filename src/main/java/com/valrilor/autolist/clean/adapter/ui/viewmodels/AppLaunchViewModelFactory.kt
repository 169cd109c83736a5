/*
 * Builds AppLaunchViewModel from the dependencies it holds and returns that same instance on every
 * later request. create compares the requested class with AppLaunchViewModel. On the first match,
 * it looks up the constructor whose parameter types match the stored dependencies, calls it
 * reflectively and caches the result in appLaunchViewModel. Any other requested class is built
 * through its public no-argument constructor.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.api.GetMakesModelsUseCase
import com.valrilor.autolist.api.VersionCheckUseCase
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.genai.CheckGenerativeModelStatusUseCase
import com.valrilor.autolist.genai.WarmupGenerativeModelUseCase
import com.valrilor.autolist.mygarage.api.ClearUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.platform.GooglePlayServicesHelper
import kotlinx.coroutines.CoroutineDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds the same dependencies, in the same order, as AppLaunchViewModel's constructor; changing
 * either list requires matching changes to the getConstructor and newInstance calls below.
 */
class AppLaunchViewModelFactory(
    private val storage: LocalStorage,
    private val userManager: UserManager,
    private val analytics: Analytics,
    private val googlePlayServicesHelper: GooglePlayServicesHelper,
    private val crashlytics: FirebaseCrashlytics,
    private val authManager: AuthManager,
    private val getMakesModelsUseCase: GetMakesModelsUseCase,
    private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
    private val clearUserVehiclesUseCase: ClearUserVehiclesUseCase,
    private val checkGenerativeModelStatusUseCase: CheckGenerativeModelStatusUseCase,
    private val warmupGenerativeModelUseCase: WarmupGenerativeModelUseCase,
    private val versionCheckUseCase: VersionCheckUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    /**
     * Cache for the one view model this factory builds; it stays null until the first create call
     * for AppLaunchViewModel.
     */
    private var appLaunchViewModel: AppLaunchViewModel? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // Uses exact class equality, so a subclass of AppLaunchViewModel falls to the no-argument
        // branch.
        if (modelClass == AppLaunchViewModel::class.java) {
            var viewModel = appLaunchViewModel
            if (viewModel == null) {
                // getConstructor needs the declared parameter types exactly, for example
                // CoroutineDispatcher rather than a concrete dispatcher class; a mismatch throws
                // NoSuchMethodException at runtime rather than failing to compile.
                viewModel = modelClass.getConstructor(
                    LocalStorage::class.java,
                    UserManager::class.java,
                    Analytics::class.java,
                    GooglePlayServicesHelper::class.java,
                    FirebaseCrashlytics::class.java,
                    AuthManager::class.java,
                    GetMakesModelsUseCase::class.java,
                    RefreshUserVehiclesUseCase::class.java,
                    ClearUserVehiclesUseCase::class.java,
                    CheckGenerativeModelStatusUseCase::class.java,
                    WarmupGenerativeModelUseCase::class.java,
                    VersionCheckUseCase::class.java,
                    CoroutineDispatcher::class.java,
                ).newInstance(
                    storage,
                    userManager,
                    analytics,
                    googlePlayServicesHelper,
                    crashlytics,
                    authManager,
                    getMakesModelsUseCase,
                    refreshUserVehiclesUseCase,
                    clearUserVehiclesUseCase,
                    checkGenerativeModelStatusUseCase,
                    warmupGenerativeModelUseCase,
                    versionCheckUseCase,
                    dispatcher,
                ) as AppLaunchViewModel
                appLaunchViewModel = viewModel
            }
            // The unchecked cast holds because modelClass was just shown to equal
            // AppLaunchViewModel.
            return viewModel as T
        } else {
            // Throws NoSuchMethodException for any class without a public no-argument constructor;
            // the extras are not used on either branch.
            return modelClass.getConstructor().newInstance()
        }
    }
}
