/*
 * Normalizes contact fields for lead requests and returns null for any value that doesn't match an
 * accepted shape.
 */
package com.valrilor.autolist.services.leadposting.api

fun formatPhoneNumber(phone: String?): String? {
    // Keeps digits, plus a '+' only at the original index 0, so "(555) 123-4567" becomes
    // "5551234567".
    val numeric =
        phone
            ?.filterIndexed { index, char -> char.isDigit() || (char == '+' && index == 0) }
            .orEmpty()
    if (numeric.isBlank()) {
        return null
    }

    return when {
        numeric.startsWith("+1") && numeric.length == 12 -> numeric
        numeric.startsWith("1") && numeric.length == 11 -> "+$numeric"
        // Ten digits become "+15551234567".
        !numeric.startsWith("+") && numeric.length == 10 -> "+1$numeric"
        // Non-"+1" international numbers pass through at any length.
        numeric.startsWith("+") && numeric.length > 1 && numeric[1] != '1' -> numeric
        else -> null
    }
}

fun formatPostalCode(postalCode: String?): String? {
    if (postalCode == null) {
        return null
    }
    val digits = postalCode.filter(Char::isDigit)
    // "12345-6789" yields nine digits and is kept.
    return digits.takeIf { it.length == 5 || it.length == 9 }
}
