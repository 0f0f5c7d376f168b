/*
 * Checks a boolean filter against a tracked attribute value; only EXISTS and EQUAL_TO can ever
 * return true. Negation is not handled here, because FilterConditionEvaluator inverts this result
 * when isNegate is set.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import comparator.BoolComparator
import te.j_2
import te.l_2

internal class BoolEvaluator : AttributeEvaluator {

    private val tag = "ConditionEvaluator_BoolEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: j_2
    ): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        // A null filter value leaves only an existence check, so EXISTS passes and any other
        // operator fails.
        if (campaignAttributeFilter.value == null) {
            EvaluatorLogger.log { "$tag evaluate(): filter value is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }

        return when (campaignAttributeFilter.operator) {
            // FilterConditionEvaluator returns before this point when the attribute is missing, so
            // reaching here means the value exists.
            SupportedOperator.EXISTS -> true

            // Both sides go through the same l_2 conversion chain, so they are compared in one
            // representation.
            SupportedOperator.EQUAL_TO -> BoolComparator(l_2.e(l_2.m(trackedEventAttributes)))
                .isEqual(l_2.e(l_2.m(campaignAttributeFilter.value)))

            else -> {
                EvaluatorLogger.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
