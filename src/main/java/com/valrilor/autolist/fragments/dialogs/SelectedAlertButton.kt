/*
 * Defines the three outcomes the alert dialog reports. Each one is a Parcelable singleton, so it
 * can travel in a result Bundle.
 */
package com.valrilor.autolist.fragments.dialogs

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
sealed interface SelectedAlertButton : Parcelable {
    @Parcelize
    data object Positive : SelectedAlertButton
    @Parcelize
    data object Negative : SelectedAlertButton
    @Parcelize
    data object Cancelled : SelectedAlertButton
}
