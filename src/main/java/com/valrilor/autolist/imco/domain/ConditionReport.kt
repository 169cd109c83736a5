/*
 * Holds a versioned question list; a report with no questions counts as complete, and doOnAnswer
 * registers one callback on every question.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable

@Serializable
data class ConditionReport(
    val version: String,
    val questions: List<ImcoQuestion>,
) {
    fun isComplete() = if (questions.isEmpty()) true else questions.all { it.isAnswered() }

    fun doOnAnswer(onAnswered: (ConditionResponseOption) -> Unit) {
        questions.forEach { it.setOnAnswered(onAnswered) }
    }
}
