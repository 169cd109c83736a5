/*
 * Five fixed call-to-action values, with no fields or behavior.
 */
package com.valrilor.autolist.clean.domain.entities

enum class CtaAction {
    LEAD_SUBMIT,
    CLICK_OFF,
    CALL,
    NONE,
    SUBMITTED;
}
