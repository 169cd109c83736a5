package com.valrilor.autolist.clean.domain.entities

/**
 * This tells you what fees have been disclosed and/or what fees the dealer charges.
 */
enum class FeeDisclosure {
    BASE_PRICE_NOT_DISCLOSED,
    BASE_PRICE_DISCLOSED,
    ALL_IN_NOT_DISCLOSED,
    ALL_IN_DISCLOSED,
    ALL_IN_NO_FEES;

    companion object {
        /**
         * Matches names case-insensitively through uppercase; null or unknown strings give null
         * instead of throwing.
         */
        fun getFeeDisclosure(value: String?): FeeDisclosure? {
            return entries.find { it.name == value?.uppercase() }
        }
    }
}
