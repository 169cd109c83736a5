/*
 * Contract for sources that supply survey data as an Android Bundle.
 */
package com.valrilor.autolist.clean.domain.financing.data_provider

import android.os.Bundle

interface SurveyDataProvider {
    fun provideData(): Bundle
}
