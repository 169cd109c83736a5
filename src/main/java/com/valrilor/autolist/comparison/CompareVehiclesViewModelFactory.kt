/*
 * Builds view models by reflection, looking for a public constructor that takes the fetch use
 * case, the verdict use case, the prompt provider and the logger in that order. This order differs
 * from the factory's own parameter order. If no such constructor exists, it falls back to the
 * class's public no-argument constructor.
 */
package com.valrilor.autolist.comparison

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.genai.GenerateAiVerdictUseCase
import com.valrilor.autolist.vdp.FetchVehicleUseCase

class CompareVehiclesViewModelFactory(
    private val fetchVehicleUseCase: FetchVehicleUseCase,
    private val generateAiVerdictUseCase: GenerateAiVerdictUseCase,
    private val comparisonResponseLogger: ComparisonResponseLogger,
    private val comparisonPromptProvider: ComparisonPromptProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // getConstructor only matches public constructors whose parameter types are exactly these,
        // in this order.
        return try {
            modelClass.getConstructor(
                FetchVehicleUseCase::class.java,
                GenerateAiVerdictUseCase::class.java,
                ComparisonPromptProvider::class.java,
                ComparisonResponseLogger::class.java
            ).newInstance(
                fetchVehicleUseCase,
                generateAiVerdictUseCase,
                comparisonPromptProvider,
                comparisonResponseLogger
            )
        } catch (e: NoSuchMethodException) {
            // Throws NoSuchMethodException if the class has no public no-argument constructor
            // either.
            modelClass.getConstructor().newInstance()
        }
    }
}
