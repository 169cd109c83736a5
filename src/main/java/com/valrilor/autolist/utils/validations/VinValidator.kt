package com.valrilor.autolist.utils.validations

import java.util.regex.Pattern

object VinValidator {
    // 17 characters without I, O and Q; the ninth is the check digit (0-9 or X)
    private val VIN_REGEX: Pattern = Pattern.compile("^[A-HJ-NPR-Z\\d]{8}[\\dX][A-HJ-NPR-Z\\d]{8}$")

    fun isValid(vin: String?): Boolean {
        // Null is invalid; lowercase fails, and the check digit isn't computed.
        return vin != null && VIN_REGEX.matcher(vin).matches()
    }
}
