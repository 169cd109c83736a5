/*
 * Holds a question with its response options and chosen answers, and records selections according
 * to its response type. addAnswer toggles or replaces answers, then calls the listener that
 * setOnAnswered also hands to each response option. After decoding, call onDeserialized before
 * setOnAnswered so the swapped-in options get the listener.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImcoQuestion(
    val categoryId: String?,
    val categoryName: String?,
    private val categoryDisplayOrder: Int?,
    val id: String,
    private val questionDisplayOrder: Int,
    val title: String,
    private val hasTooltip: Boolean,
    val tooltips: List<ImcoTooltip>?,
    val responseType: String,
    private val mutableResponseOptions: MutableList<ConditionResponseOption>,
    private val mutableAnswers: MutableList<ConditionResponseOption> = mutableListOf(),
) {
    /**
     * Returns the backing list itself, so callers see later changes.
     */
    val answers: List<ConditionResponseOption>
        get() = mutableAnswers
    val responseOptions: List<ConditionResponseOption>
        get() = mutableResponseOptions

    /**
     * Not serialized, so it is null after decoding until setOnAnswered runs.
     */
    @Transient
    private var onAnswered: ((ConditionResponseOption) -> Unit)? = null

    val subtitle: String?
        get() = tooltips?.firstOrNull { it.displayOrder == null }?.description

    fun addAnswer(answer: ConditionResponseOption) {
        // Selecting an already chosen option again removes it; contains uses equals.
        if (responseType == ImcoResponseType.MULTI_RESPONSE) {
            if (mutableAnswers.contains(answer)) {
                mutableAnswers.remove(answer)
            } else {
                mutableAnswers.add(answer)
            }
        } else {
            mutableAnswers.clear()
            mutableAnswers.add(answer)
        }
        // Fires even when the toggle just removed the answer.
        onAnswered?.invoke(answer)
    }

    // Answered when there is at least one answer and every answer has its required
    // clarification or free text filled in.
    fun isAnswered(): Boolean =
        mutableAnswers.isNotEmpty() && mutableAnswers.none { answer ->
            when {
                // A needed clarification takes precedence, so free text is not checked for such an
                // answer.
                answer.needSubResponsesIfSelected == true -> {
                    answer.responseClarification?.isAnswered() != true
                }
                answer.allowFreeText == true -> answer.freeTextResponse.isNullOrBlank()
                else -> false
            }
        }

    // Swaps each deserialized response option for the answer instance with the same id.
    fun onDeserialized() {
        answers.forEach { answer ->
            answer.responseClarification?.onDeserialized()
            // Remove then add moves the option to the end: options [a, b, c] with answer b become
            // [a, c, b].
            mutableResponseOptions.find { it.id == answer.id }
                ?.let { option ->
                    mutableResponseOptions.remove(option)
                    mutableResponseOptions.add(answer)
                }
        }
    }

    fun setOnAnswered(value: ((ConditionResponseOption) -> Unit)?) {
        onAnswered = value
        responseOptions.forEach { it.setOnAnswered(onAnswered) }
    }
}
