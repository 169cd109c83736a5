/*
 * Holds the email verification inputs and the current state, and turns each state change into a
 * view update. The controller fills vin and email, then assigns state. The setter stores the value
 * and, if a presentable is attached, shows only the matching view: the prompt, the spinner or the
 * confirmation. While presentable is null, the state is still recorded but nothing is drawn.
 */
package com.valrilor.autolist.clean.adapter.presentation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.fragments.dialogs.EmailVerificationBottomSheetDialogFragment

class EmailVerificationPresenter {
    enum class State { NEEDS_VERIFICATION, LOADING, EMAIL_SENT }

    var presentable: EmailVerificationPresentable? = null
    var vin: String? = null
    var email: String? = null
    var state: State = State.NEEDS_VERIFICATION
        set(value) {
            field = value
            when (value) {
                State.NEEDS_VERIFICATION -> {
                    (presentable as EmailVerificationBottomSheetDialogFragment?)?.apply {
                        val prompt: ConstraintLayout = emailVerificationPrompt
                        showExclusive(prompt)
                    }
                }
                State.LOADING -> {
                    (presentable as EmailVerificationBottomSheetDialogFragment?)?.apply {
                        val spinner: View = loadingSpinner
                        showExclusive(spinner)
                    }
                }
                State.EMAIL_SENT -> {
                    (presentable as EmailVerificationBottomSheetDialogFragment?)?.apply {
                        val confirmation: ConstraintLayout = emailVerificationConfirmation
                        showExclusive(confirmation)
                    }
                }
            }
        }
}
