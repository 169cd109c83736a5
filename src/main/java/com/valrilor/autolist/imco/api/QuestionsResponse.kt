/*
 * Mirrors a condition-report JSON payload as Gson-read classes and flattens it into domain
 * objects. The top-level toEntity walks each category and converts its questions, stamping each
 * one with the category's id, name and display order. It then gathers them into one flat list on a
 * ConditionReport. Tooltip and option conversion run inside question conversion. An option's
 * clarification is itself a question, converted with no category data.
 */
package com.valrilor.autolist.imco.api

import com.valrilor.autolist.annotations.GsonFieldNamingPolicy
import com.valrilor.autolist.imco.domain.ConditionReport
import com.valrilor.autolist.imco.domain.ConditionResponseOption
import com.valrilor.autolist.imco.domain.ImcoQuestion
import com.valrilor.autolist.imco.domain.ImcoTooltip
import com.google.gson.FieldNamingPolicy

/**
 * With Gson's IDENTITY policy, JSON keys are matched to property names unchanged, such as
 * conditionReport and displayOrder.
 */
@GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
class QuestionsResponse(
    val version: String,
    val conditionReport: ImcoConditionReport,
) {
    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class CategoryInfo(
        val id: String,
        val name: String,
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoConditionReport(
        val categories: List<ConditionReportCategory>,
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ConditionReportCategory(
        val category: CategoryInfo,
        val questions: List<ImcoResponseQuestion>,
        val displayOrder: Int,
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoResponseQuestion(
        val id: String,
        val text: String,
        val hasTooltip: Boolean,
        val tooltips: List<ImcoResponseTooltip>?,
        val responseType: String,
        val responseOptions: List<ImcoResponseOption>,
        val displayOrder: Int,
    ) {
        /**
         * Both category arguments are nullable so clarification questions, which sit under an
         * option rather than a category, can be converted with nulls. Absent tooltips stay null,
         * while response options become a new mutable list.
         */
        fun toEntity(categoryInfo: CategoryInfo?, categoryDisplayOrder: Int?): ImcoQuestion {
            return ImcoQuestion(
                categoryId = categoryInfo?.id,
                categoryName = categoryInfo?.name,
                categoryDisplayOrder = categoryDisplayOrder,
                id = id,
                questionDisplayOrder = displayOrder,
                title = text,
                hasTooltip = hasTooltip,
                tooltips = tooltips?.map { it.toEntity() },
                responseType = responseType,
                mutableResponseOptions = responseOptions.map { it.toEntity() }.toMutableList(),
            )
        }
    }

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoResponseOption(
        val id: String,
        val text: String,
        val displayOrder: Int,
        val needSubResponsesIfSelected: Boolean?,
        val responseClarification: ImcoResponseQuestion?,
        val allowFreeText: Boolean?,
        val freeTextType: String,
    ) {
        /**
         * The clarification is converted recursively with null category data, so clarifications
         * nested inside clarifications convert the same way.
         */
        fun toEntity(): ConditionResponseOption {
            return ConditionResponseOption(
                id = id,
                text = text,
                displayOrder = displayOrder,
                needSubResponsesIfSelected = needSubResponsesIfSelected,
                responseClarification = responseClarification?.toEntity(null, null),
                allowFreeText = allowFreeText,
                freeTextType = freeTextType,
            )
        }
    }

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoResponseTooltip(
        val caption: String,
        val verbiage: String,
        val displayOrder: Int?,
    ) {
        fun toEntity(): ImcoTooltip {
            return ImcoTooltip(
                title = caption,
                description = verbiage,
                displayOrder = displayOrder,
            )
        }
    }

    /**
     * Output order follows the categories list as received; display orders are stored on each
     * question but not used for sorting here. Example: categories with three and two questions
     * give five questions, the first three carrying the first category's id.
     */
    fun toEntity(): ConditionReport {
        val questions = mutableListOf<ImcoQuestion>()
        for (category in conditionReport.categories) {
            val categoryQuestions = category.questions.map {
                it.toEntity(categoryInfo = category.category, categoryDisplayOrder = category.displayOrder)
            }
            questions.addAll(categoryQuestions)
        }
        return ConditionReport(
            version = version,
            questions = questions,
        )
    }
}
