package com.valrilor.autolist.utils.validations

import android.content.Context
import androidx.annotation.StringRes

interface FormInputValidator {
    /**
     * Should do validations synchronously if possible, like checking user input formatting.
     * Can also do asynchronous validations, like checking with the backend server.
     */
    suspend fun validate(value: String?): ValidationState

    /**
     * Unvalidated, Neutral and Loading carry no data. Only Valid and Invalid hold a value or a
     * message.
     */
    sealed class ValidationState {
        data object Unvalidated : ValidationState()
        data object Neutral : ValidationState()
        data object Loading : ValidationState()
        data class Valid(val validatedValue: String? = null) : ValidationState()
        data class Invalid(val errorString: String? = null, @StringRes val errorStringRes: Int? = null) :
            ValidationState() {
            constructor(@StringRes errorStringRes: Int) : this(null, errorStringRes)

            /**
             * The resource id wins over errorString. If neither is set, the result is a single
             * space.
             */
            fun getErrorMessage(context: Context): String {
                return if (errorStringRes != null) {
                    context.getString(errorStringRes)
                } else errorString ?: " "
            }
        }
    }
}
