package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.decodeJsonElement
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedFilterOperator
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * This class is to be used if we need to evaluate a list of [AttributeFilter]s using AND / OR combination between each.
 */
class ConditionEvaluator {
    private val tag = "ConditionEvaluator_ConditionEvaluator"

    /**
     * Evaluates the filter conditions of a campaign against the attributes of a tracked event.
     *
     * @param campaignFilterCondition : Filter conditions as defined in the campaign payload
     * @param trackedEventAttributes  : Attribute map for a tracked user attribute / event
     * @return : `true` if evaluation is success, `false` if evaluation completed as failure
     */
    fun evaluate(
        campaignFilterCondition: JsonObject,
        trackedEventAttributes: JsonObject
    ): Boolean {
        EvaluatorLogger.log{"$tag evaluate(): campaignFilterCondition = $campaignFilterCondition," +
                " trackedEventAttributes = $trackedEventAttributes"}
        return try {
            // A condition with no "filters" key matches everything. A "filters" value that is not
            // an array throws and ends in false.
            val filters = campaignFilterCondition["filters"]?.jsonArray
                ?: return true.also { EvaluatorLogger.log{"$tag evaluate(): no campaign filter available"} }

            // Holds the most recent filter result. With no operator, or one that is neither OR nor
            // AND, the last filter alone decides.
            var isFilterSatisfied = false
            filters.forEach { filterObject ->
                val filter = filterObject.jsonObject
                // A filter with its own "filter_operator" is a nested group and is evaluated
                // recursively.
                val filterResult = if (filter.containsKey("filter_operator")) {
                    evaluateFilters(filter, trackedEventAttributes)
                } else {
                    val node = decodeJsonElement(AttributeFilter.serializer(), filter)
                    FilterConditionEvaluator(node).evaluate(trackedEventAttributes)
                }
                isFilterSatisfied = filterResult

                val filterOperator = campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content

                /**
                 * If multiple filters exits, we'll use the filter operators
                 * to decide whether conditions need to be evaluated as success or failure
                 */
                if (filterOperator == SupportedFilterOperator.OR.value && filterResult)
                    return true.also { EvaluatorLogger.log{"$tag evaluate(): success for OR condition"} }

                if (filterOperator == SupportedFilterOperator.AND.value && !filterResult)
                    return false.also { EvaluatorLogger.log{"$tag evaluate(): Failure for AND condition"} }
            }
            // An empty filters array counts as a match.
            return (filters.isEmpty() || isFilterSatisfied).also {
                EvaluatorLogger.log { "$tag evaluate(): evaluation success? $it" }
            }
        } catch (t: Throwable) {
            // Any parse or evaluation error makes this level of evaluation return false.
            EvaluatorLogger.log(LogLevel.ERROR, t){"$tag evaluate(): "}
            false
        }
    }

    private fun evaluateFilters(
        campaignFilter: JsonObject,
        trackedEventAttribute: JsonObject
    ): Boolean {
        EvaluatorLogger.log{"$tag evaluateFilters(): campaignFilter = $campaignFilter," +
                " trackedEventAttribute = $trackedEventAttribute"}

        if (!campaignFilter.containsKey("data_type")) {
            // Without a data type, the filter holds its conditions in JsonObject (array of conditions) format.
            // Pass campaign filter and tracked event for evaluation.

            return evaluate(campaignFilter, trackedEventAttribute)
        }

        val expectedAttributeType: String? = campaignFilter["data_type"]?.jsonPrimitive?.content
        val attributeName: String? = campaignFilter["name"]?.jsonPrimitive?.content

        var actualAttributeValues = JsonArray(emptyList())
        if (trackedEventAttribute.containsKey(attributeName)) {
            // An "object" attribute is wrapped as a one-element array. Any other type must already
            // be an array, or jsonArray throws.
            if (expectedAttributeType == "object") {
                trackedEventAttribute[attributeName]?.jsonObject?.let {
                    actualAttributeValues = JsonArray(actualAttributeValues + it)
                }
            } else {
                trackedEventAttribute[attributeName]?.let {
                    actualAttributeValues = it.jsonArray
                }
            }
        }

        // Each element must be a JsonObject. The filter passes if any single element matches, and
        // an absent attribute leaves the array empty, so the result is false.
        for (attributeValue in JsonArray(actualAttributeValues.toList())) {

            // An attribute value can be single or multiple key-value pairs.
            // evaluate method against the attribute key value pair with the corresponding campaign filter.
            if (evaluate(campaignFilter, attributeValue.jsonObject)) {
                EvaluatorLogger.log{"$tag evaluateFilters(): success"}
                return true
            }
        }
        EvaluatorLogger.log{"$tag evaluateFilters(): failed, no matching attribute"}
        return false
    }
}
