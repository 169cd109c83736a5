/*
 * Holds one answer option for a condition question, plus a free-text answer that is set after
 * construction. Assigning freeTextResponse fires the callback registered through setOnAnswered,
 * and that registration is also passed on to the nested clarification question. Equality and
 * hashing ignore both the answer and the callback.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ConditionResponseOption(
    val id: String,
    val text: String?,
    val displayOrder: Int,
    val needSubResponsesIfSelected: Boolean?,
    val responseClarification: ImcoQuestion?,
    val allowFreeText: Boolean?,
    val freeTextType: String,
) {
    /**
     * Every assignment fires the callback, even null or the same value as before; with no callback
     * registered the value is only stored.
     */
    var freeTextResponse: String? = null
        set(value) {
            field = value
            onAnswered?.invoke(this)
        }

    // Callback only; not part of the serialized form.
    @Transient
    private var onAnswered: ((ConditionResponseOption) -> Unit)? = null
    /**
     * Combines only the seven constructor properties with the usual 31 multiplier, matching
     * equals; a null property contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + displayOrder
        result = 31 * result + (needSubResponsesIfSelected?.hashCode() ?: 0)
        result = 31 * result + (responseClarification?.hashCode() ?: 0)
        result = 31 * result + (allowFreeText?.hashCode() ?: 0)
        result = 31 * result + freeTextType.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionResponseOption) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (displayOrder != other.displayOrder) return false
        if (needSubResponsesIfSelected != other.needSubResponsesIfSelected) return false
        if (responseClarification != other.responseClarification) return false
        if (allowFreeText != other.allowFreeText) return false
        if (freeTextType != other.freeTextType) return false
        return true
    }
    /**
     * Passing null unregisters the callback here; the same value, null included, is forwarded to
     * the clarification question when there is one.
     */
    fun setOnAnswered(value: ((ConditionResponseOption) -> Unit)?) {
        onAnswered = value
        responseClarification?.let { it.setOnAnswered(value) }
    }
    override fun toString(): String {
        return "ConditionResponseOption(id=$id, text=$text, displayOrder=$displayOrder, needSubResponsesIfSelected=$needSubResponsesIfSelected, responseClarification=$responseClarification, allowFreeText=$allowFreeText, freeTextType=$freeTextType)"
    }
}
