/*
 * Turns the user's selected responses and the queried vehicle into a nested tree of plain data
 * objects, built once at construction and exposed as answers. createEvaluationRequestObject
 * assembles vehicle, zip code, trade grade and consumer info, replacing missing text with empty
 * strings. getChromeStyle turns the trim, engine, drivetrain and transmission choices into lists.
 * buildResponseList groups condition-report questions by category through
 * groupQuestionsByCategoryInfo, and transformIntoAnsweredQuestion converts each question and its
 * nested clarifications recursively.
 */
package com.valrilor.autolist.imco.api

import com.valrilor.autolist.annotations.GsonFieldNamingPolicy
import com.valrilor.autolist.imco.domain.EngineTrimOption
import com.valrilor.autolist.imco.domain.ImcoQueryVehicle
import com.valrilor.autolist.imco.domain.ImcoQuestion
import com.valrilor.autolist.imco.domain.SelectedResponses
import com.valrilor.autolist.imco.domain.Trim
import com.valrilor.autolist.imco.domain.TrimOption
import com.google.gson.FieldNamingPolicy

@GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
class EvaluationRequest(selectedResponses: SelectedResponses, userVehicle: ImcoQueryVehicle) {
    /**
     * The constructor parameters are not declared as properties, so answers is the only stored
     * field; it is computed during construction by the private builders below, which read nothing
     * but their arguments.
     */
    val answers: ImcoAnswers = createEvaluationRequestObject(selectedResponses, userVehicle)

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class TradeGrade(val conditionReport: ConditionReport)

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class CategoryInfo(val id: String, val name: String) {
        // Equality compares both id and name, so two categories with the same id but different
        // names are distinct keys.
        override fun equals(other: Any?): Boolean {
            val otherCategory = other as CategoryInfo
            return otherCategory.id == this.id && otherCategory.name == this.name
        }

        // Hashes the same two values that equals compares, keeping hashCode consistent with equals
        // for use as a map key; the list hash is scaled by 71.
        override fun hashCode(): Int {
            val hashableList = arrayListOf(
                this.id,
                this.name
            )
            return hashableList.hashCode() * 71
        }
    }

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ConditionReportCategoryResponse(val category: CategoryInfo, val questions: List<ImcoAnsweredQuestion>)

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ConditionReport(val version: String, val categories: List<ConditionReportCategoryResponse>)

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class SelectedEngine(
        val id: String,
        val name: String,
        val cylinderCount: Int,
        val displacementInLiters: String,
        val isSelected: Boolean = true
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class SelectedTrimOption(
        val id: String,
        val name: String,
        val isSelected: Boolean = true
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class SelectedChromeStyle(
        val id: Int,
        val name: String,
        val engines: List<SelectedEngine>,
        val driveTrains: List<SelectedTrimOption>,
        val transmissions: List<SelectedTrimOption>,
        val options: List<SelectedTrimOption>
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoVehicleResponse(
        val vin: String,
        val year: Int,
        val make: String,
        val model: String,
        val odometer: String,
        val exteriorColor: String,
        val chromeStyle: SelectedChromeStyle
    )

    /**
     * createEvaluationRequestObject never passes communicationMode, so it always carries its
     * default.
     */
    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoConsumerInfo(
        val firstName: String,
        val lastName: String,
        val phone: String,
        val email: String,
        val communicationMode: String = "Email"
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoAnswers(
        val vehicle: ImcoVehicleResponse,
        val zipCode: String,
        val tradeGrade: TradeGrade,
        val consumerInfo: ImcoConsumerInfo
    )

    /**
     * Options can nest further questions through responseClarification, so the tree's depth
     * follows the clarification chain of the source question.
     */
    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoAnsweredQuestion(
        val id: String,
        val responseOptions: List<SelectedResponseOption>,
        val isAnswered: Boolean = true
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class SelectedResponseOption(
        val id: String,
        val responseClarification: ImcoAnsweredQuestion? = null,
        val freeText: String? = null,
        val isSelected: Boolean = true
    )

    /**
     * Keeps the category order produced by groupQuestionsByCategoryInfo, whose insertion-ordered
     * map lists categories by first appearance; toList copies each mutable question list.
     */
    private fun buildResponseList(
        questionList: List<ImcoQuestion>
    ): List<ConditionReportCategoryResponse> {
        val groupedCategories: Map<CategoryInfo, List<ImcoAnsweredQuestion>> =
            groupQuestionsByCategoryInfo(questionList)

        return groupedCategories.map { (categoryInfo, listOfQuestions) ->
            ConditionReportCategoryResponse(
                category = categoryInfo,
                questions = listOfQuestions.toList()
            )
        }
    }

    private fun createEvaluationRequestObject(
        selectedResponses: SelectedResponses,
        userVehicle: ImcoQueryVehicle
    ): ImcoAnswers {
        // A missing condition report yields an empty version and, through the empty question list,
        // no categories.
        val conditionReportEntity =
            ConditionReport(
                version = selectedResponses.conditionReport?.version ?: "",
                categories = buildResponseList(selectedResponses.conditionReport?.questions ?: emptyList())
            )
        val tradeGrade = TradeGrade(
            conditionReport = conditionReportEntity
        )
        // Any null contact field becomes an empty string rather than being left out.
        val consumerInfo = ImcoConsumerInfo(
            firstName = selectedResponses.firstName ?: "",
            lastName = selectedResponses.lastName ?: "",
            phone = selectedResponses.phone ?: "",
            email = selectedResponses.email ?: ""
        )
        val vehicle = ImcoVehicleResponse(
            vin = userVehicle.vin,
            year = userVehicle.year,
            make = userVehicle.make,
            model = userVehicle.model,
            odometer = selectedResponses.mileage ?: "",
            exteriorColor = selectedResponses.selectedColor ?: "",
            chromeStyle = getChromeStyle(
                selectedResponses.selectedTrim,
                selectedResponses.selectedEngine,
                selectedResponses.selectedDrivetrain,
                selectedResponses.selectedTransmission
            )
        )
        return ImcoAnswers(
            vehicle = vehicle,
            zipCode = selectedResponses.zip ?: "",
            tradeGrade = tradeGrade,
            consumerInfo = consumerInfo
        )
    }

    private fun getChromeStyle(
        selectedTrim: Trim?,
        selectedEngine: EngineTrimOption?,
        selectedDriveTrain: TrimOption?,
        selectedTransmission: TrimOption?
    ): SelectedChromeStyle {
        // Each single choice becomes a list of zero or one element: null gives an empty list,
        // otherwise one entry that is marked selected by default.
        val engines = if (selectedEngine == null) {
            emptyList()
        } else {
            listOf(
                SelectedEngine(
                    selectedEngine.id,
                    selectedEngine.name,
                    selectedEngine.cylinderCount,
                    selectedEngine.displacementInLiters
                )
            )
        }
        val options = mutableListOf<SelectedTrimOption>()
        // Every feature of the chosen trim becomes one selected option; with no trim or no
        // features the list stays empty.
        selectedTrim?.features?.forEach { featureData ->
            options.add(
                SelectedTrimOption(
                    featureData.id,
                    featureData.name,
                    isSelected = true
                )
            )
        }

        val driveTrains = if (selectedDriveTrain == null) {
            emptyList()
        } else {
            listOf(SelectedTrimOption(selectedDriveTrain.id, selectedDriveTrain.name))
        }

        val transmissions = if (selectedTransmission == null) {
            emptyList()
        } else {
            listOf(SelectedTrimOption(selectedTransmission.id, selectedTransmission.name))
        }

        // Without a trim the style id falls back to 0 and the name to an empty string, while the
        // engine, drivetrain and transmission lists are still filled independently.
        return SelectedChromeStyle(
            selectedTrim?.id ?: 0,
            selectedTrim?.name ?: "",
            engines,
            driveTrains,
            transmissions,
            options
        )
    }

    /**
     * Groups answered questions by category in input order. An existing key is matched by id
     * alone, so for questions in ("a","Body") and then ("a","Paint") both land under ("a","Body"):
     * the first name seen wins. The lookup scans every key for each question.
     */
    private fun groupQuestionsByCategoryInfo(
        questionList: List<ImcoQuestion>
    ): Map<CategoryInfo, List<ImcoAnsweredQuestion>> {
        val groupedQuestions: MutableMap<CategoryInfo, MutableList<ImcoAnsweredQuestion>> = mutableMapOf()

        questionList.forEach { question ->
            val answeredQuestion = transformIntoAnsweredQuestion(question)
            val category = groupedQuestions.keys.firstOrNull { it.id == question.categoryId }
            if (category != null) {
                groupedQuestions[category]?.add(answeredQuestion)
            } else {
                // A null categoryId never matches an existing id in the scan above, so it arrives
                // here with an empty id; getOrPut then reuses a key only when the empty id and the
                // name are both equal under CategoryInfo.equals.
                groupedQuestions.getOrPut(CategoryInfo(question.categoryId ?: "", question.categoryName ?: "")) {
                    mutableListOf()
                }.add(answeredQuestion)
            }
        }

        return groupedQuestions
    }

    /**
     * Converts one question, and recursively every clarification question attached to its answers,
     * into the request form.
     */
    private fun transformIntoAnsweredQuestion(domainQuestion: ImcoQuestion): ImcoAnsweredQuestion {
        // Each answer becomes a selected option; free text is passed only when allowFreeText is
        // exactly true, so null or false drops it.
        val answeredQuestionOptions = domainQuestion.answers.map {
            SelectedResponseOption(
                id = it.id,
                freeText = if (it.allowFreeText == true) {
                    it.freeTextResponse
                } else {
                    null
                },
                responseClarification = it.responseClarification?.let { questionClarification ->
                    transformIntoAnsweredQuestion(questionClarification)
                }
            )
        }

        // isAnswered keeps its default true for every converted question, nested clarifications
        // included.
        return ImcoAnsweredQuestion(
            id = domainQuestion.id,
            responseOptions = answeredQuestionOptions
        )
    }
}
