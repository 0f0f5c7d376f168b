/*
 * Evaluates numeric filters against a tracked attribute that holds an array of numbers. Each
 * tracked element is wrapped in a NumberComparator inside a NumberArrayComparator. The comparison
 * operators delegate to that comparator together with an ArrayFilterType, which says whether any
 * or all elements must match. IN is computed here by checking each tracked element against the
 * filter's own list. Negation is applied afterwards by FilterConditionEvaluator.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import comparator.NumberArrayComparator
import comparator.NumberComparator
import te.j_2
import te.l_2

internal class DoubleArrayEvaluator : AttributeEvaluator {

    private val tag = "ConditionEvaluator_DoubleArrayEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: j_2
    ): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        // A null filter value leaves only an existence check, so EXISTS passes and anything else
        // fails.
        if (campaignAttributeFilter.value == null) {
            EvaluatorLogger.log { "$tag evaluate(): filter value or arrayFilterType is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }

        val trackedComparator = NumberArrayComparator(
            l_2.k(trackedEventAttributes)
                .map { NumberComparator(l_2.h(l_2.m(it))) }
        )
        // An empty tracked array returns false before any operator is considered.
        if (trackedComparator.values.isEmpty()) {
            EvaluatorLogger.log { "$tag evaluate(): tracked value is empty" }
            return false
        }
        // A negated filter always uses ANY_OF and ignores arrayFilterType. The caller then inverts
        // the result, so a negated "equals 5" passes only when no element equals 5. A non-negated
        // filter with no arrayFilterType also defaults to ANY_OF.
        val arrayFilterType = when {
            campaignAttributeFilter.isNegate -> ArrayFilterType.ANY_OF
            campaignAttributeFilter.arrayFilterType != null -> campaignAttributeFilter.arrayFilterType
            else -> ArrayFilterType.ANY_OF
        }

        return when (campaignAttributeFilter.operator) {
            // EQUAL_TO, GREATER_THAN and LESS_THAN compare the single scalar filter value against
            // the elements.
            SupportedOperator.EQUAL_TO -> trackedComparator.isEqual(
                l_2.h(l_2.m(campaignAttributeFilter.value)),
                arrayFilterType = arrayFilterType
            )

            SupportedOperator.GREATER_THAN -> trackedComparator.isGreaterThan(
                l_2.h(l_2.m(campaignAttributeFilter.value)),
                arrayFilterType = arrayFilterType
            )

            SupportedOperator.LESS_THAN -> trackedComparator.isLessThan(
                l_2.h(l_2.m(campaignAttributeFilter.value)),
                arrayFilterType = arrayFilterType
            )

            // BETWEEN needs value1 as its second bound. Without it the filter fails rather than
            // falling back to a one-sided check.
            SupportedOperator.BETWEEN -> {
                if (campaignAttributeFilter.value1 == null) {
                    EvaluatorLogger.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                trackedComparator.isBetween(
                    l_2.h(l_2.m(campaignAttributeFilter.value)),
                    l_2.h(l_2.m(campaignAttributeFilter.value1)),
                    arrayFilterType = arrayFilterType
                )
            }

            // For IN, the filter value is itself read as an array, and each element is converted
            // the same way as the tracked elements.
            SupportedOperator.IN -> {
                val campaignAttributeValues = l_2.k(campaignAttributeFilter.value)
                    .map { l_2.h(l_2.m(it)) }
                // The loop stops at the first deciding element. ANY_OF returns true at the first
                // contained element, and ALL_OF returns false at the first missing one. For
                // example, with filter [1,2] and tracked [2,3], ANY_OF returns true on 2, while
                // ALL_OF continues past 2 and returns false on 3. If the loop finishes, ANY_OF
                // found nothing and ALL_OF found everything.
                for (trackedAttribute in trackedComparator.values) {
                    val isContainedInValues = campaignAttributeValues
                        .contains(trackedAttribute.value)
                    if (isContainedInValues) {
                        // Since any_of
                        if (arrayFilterType == ArrayFilterType.ANY_OF) {
                            return true
                        }
                    } else {
                        // Since all values needs to exist and below doesn't
                        if (arrayFilterType == ArrayFilterType.ALL_OF) {
                            return false
                        }
                    }
                }
                // In case of all_of all should satisfy True, on any arrayFilterType should have returned

                arrayFilterType == ArrayFilterType.ALL_OF
            }

            else -> {
                // Any other operator is logged and fails.
                EvaluatorLogger.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
