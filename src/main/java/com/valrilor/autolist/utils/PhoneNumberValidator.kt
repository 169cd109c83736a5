/*
 * Gets the API client from the application component when constructed; the context must be an
 * AutoList.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList

class PhoneNumberValidator {
    init {
        val client = (AutoList.context as AutoList).component.provideClient()
    }
}
