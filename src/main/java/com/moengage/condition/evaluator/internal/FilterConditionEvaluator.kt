/*
 * Decides whether one tracked event's attributes satisfy a single campaign attribute filter.
 * evaluate looks up the filter's named attribute, picks a type-specific AttributeEvaluator from
 * the filter's dataType through createEvaluator, and then applies the filter's isNegate flag to
 * that evaluator's result. A missing attributes map or a missing named attribute returns early,
 * before any evaluator is created. The filter is fixed at construction, so one instance can
 * evaluate many tracked events.
 */
package com.moengage.condition.evaluator.internal

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.evaluators.AttributeEvaluator
import com.moengage.condition.evaluator.internal.evaluators.BoolEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DateEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedDataType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import te.F_2

internal class FilterConditionEvaluator(private val campaignAttributeFilter: AttributeFilter) {

    private val tag = "ConditionEvaluator_FilterConditionEvaluator"

    /**
     * The when covers each SupportedDataType case, and every call builds a fresh evaluator.
     */
    private fun createEvaluator(type: SupportedDataType): AttributeEvaluator {
        return when (type) {
            SupportedDataType.STRING -> StringEvaluator()
            SupportedDataType.BOOL -> BoolEvaluator()
            SupportedDataType.DOUBLE -> DoubleEvaluator()
            SupportedDataType.ARRAY_STRING -> StringArrayEvaluator()
            SupportedDataType.ARRAY_DOUBLE -> DoubleArrayEvaluator()
            SupportedDataType.DATE -> DateEvaluator()
        }
    }

    fun evaluate(trackedEventAttributes: F_2?): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        var isFilterSatisfied: Boolean
        // With no attributes at all, the result is just the negate flag: a negated filter passes
        // and a plain one fails.
        if (trackedEventAttributes == null) {
            EvaluatorLogger.log { "$tag evaluate(): tracked attribute filter null with negate ${campaignAttributeFilter.isNegate}" }
            return campaignAttributeFilter.isNegate
        }

        val trackedFilterAttribute = trackedEventAttributes[campaignAttributeFilter.name]
        // When the named attribute is absent, only a negated EXISTS filter ("does not exist")
        // passes. Every other operator fails, negated or not, so negation is not applied on this
        // path.
        if (trackedFilterAttribute == null) {
            EvaluatorLogger.log { "$tag evaluate(): no value exist for ${campaignAttributeFilter.name}" }
            // check if exists operator
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS && campaignAttributeFilter.isNegate
        }

        // If dataType is null, no evaluator runs and isFilterSatisfied stays false, so a negated
        // filter then returns true.
        isFilterSatisfied = false
        campaignAttributeFilter.dataType?.let {
            isFilterSatisfied = createEvaluator(it).evaluate(campaignAttributeFilter, trackedFilterAttribute)
        }

        EvaluatorLogger.log {
            "$tag evaluate(): isFilterSatisfied = $isFilterSatisfied, negate = ${campaignAttributeFilter.isNegate}"
        }
        // Negation is applied here, after the type evaluator. For example, an evaluator result of
        // true with isNegate true returns false.
        return if (campaignAttributeFilter.isNegate) !isFilterSatisfied else isFilterSatisfied
    }
}
