/*
 * Evaluates one campaign attribute filter against a tracked numeric attribute: both sides pass
 * through l_2.m and then l_2.h, and the tracked result is wrapped in a NumberComparator whose
 * check is picked by the filter's operator. A missing filter value ends evaluation before any
 * conversion, and operators outside the handled set yield false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import comparator.NumberComparator
import te.j_2
import te.l_2

internal class DoubleEvaluator : AttributeEvaluator {
    private val tag = "ConditionEvaluator_DoubleEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: j_2,
    ): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        // This runs before the tracked value is converted, so a null filter value answers true for
        // EXISTS and false for every other operator.
        if (campaignAttributeFilter.value == null) {
            EvaluatorLogger.log { "$tag evaluate(): filter value is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }

        val trackedDoubleValue =
            NumberComparator(l_2.h(l_2.m(trackedEventAttributes)))
        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> trackedDoubleValue.isEqualTo(
                actualDoubleValue = l_2.h(l_2.m(campaignAttributeFilter.value)),
            )

            SupportedOperator.LESS_THAN -> trackedDoubleValue.isLessThan(
                actualDoubleValue = l_2.h(l_2.m(campaignAttributeFilter.value)),
            )

            SupportedOperator.GREATER_THAN -> trackedDoubleValue.isGreaterThan(
                actualDoubleValue = l_2.h(l_2.m(campaignAttributeFilter.value)),
            )

            // value is the lower limit and value1 the upper, so value 10 and value1 20 check the
            // tracked number against the range 10 to 20.
            SupportedOperator.BETWEEN -> {
                val value1 = campaignAttributeFilter.value1
                if (value1 == null) {
                    EvaluatorLogger.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                trackedDoubleValue.isBetween(
                    actualLowerLimitDouble = l_2.h(l_2.m(campaignAttributeFilter.value)),
                    actualUpperLimitDouble = l_2.h(l_2.m(value1)),
                )
            }

            SupportedOperator.IN -> {
                // Matches when any value of the filter array equals the tracked value
                l_2.k(campaignAttributeFilter.value)
                    .forEach {
                        // Each element gets the same l_2.m then l_2.h conversion as the tracked
                        // side before the == comparison with the comparator's value. The first
                        // match returns, and an empty array falls through to false.
                        val actualValue = l_2.h(l_2.m(it))
                        if (actualValue == trackedDoubleValue.value) return true
                    }
                false
            }

            else -> {
                EvaluatorLogger.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
