/*
 * Evaluates a campaign filter against one tracked string attribute. The tracked value goes through
 * l_2.m and .b() into a StringComparator with the filter's caseSensitive flag, and each filter
 * value passes through normalizeCase with that flag before the comparator checks it. Single-value
 * operators make one comparison. The IN and "_IN_THE_FOLLOWING" operators walk the array from
 * l_2.k and stop at the first match. Missing fields end evaluation early, and operators outside
 * the handled set yield false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.normalizeCase
import comparators.StringComparator
import te.j_2
import te.l_2

internal class StringEvaluator : AttributeEvaluator {
    private val tag = "ConditionEvaluator_StringEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: j_2,
    ): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        // Both fields are needed for every comparison. When either is null only EXISTS passes, and
        // an EXISTS filter with both fields present reaches the else branch and returns false.
        if (campaignAttributeFilter.caseSensitive == null || campaignAttributeFilter.value == null) {
            EvaluatorLogger.log { "$tag evaluate(): caseSensitive or value is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }
        // Held in a local so the same flag feeds the comparator and every normalizeCase call
        // below.
        val caseSensitive = campaignAttributeFilter.caseSensitive
        val trackedStringValue = StringComparator(
            actualStringValue = l_2.m(trackedEventAttributes).b(),
            caseSensitive = caseSensitive,
        )

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> trackedStringValue.isEqualTo(
                actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = caseSensitive,
                ),
            )

            SupportedOperator.CONTAINS -> trackedStringValue.contains(
                actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = caseSensitive,
                ),
            )

            // This is any-of matching: filter values [foo, bar] pass when the tracked text
            // contains bar, even if it lacks foo. An empty array returns false.
            SupportedOperator.CONTAINS_IN_THE_FOLLOWING -> {
                l_2.k(campaignAttributeFilter.value)
                    .forEach {
                        if (trackedStringValue.contains(
                                actualValue = normalizeCase(
                                    input = l_2.m(it).b(),
                                    caseSensitive = caseSensitive,
                                ),
                            )
                        ) {
                            return true
                        }
                    }
                false
            }

            SupportedOperator.STARTS_WITH -> trackedStringValue.startsWith(
                actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = caseSensitive,
                ),
            )

            SupportedOperator.ENDS_WITH -> trackedStringValue.endsWith(
                actualValue = normalizeCase(
                    input = l_2.m(campaignAttributeFilter.value).b(),
                    caseSensitive = caseSensitive,
                ),
            )

            // This uses the same first-match loop with startsWith, so one matching prefix in the
            // array is enough.
            SupportedOperator.STARTS_WITH_IN_THE_FOLLOWING -> {
                l_2.k(campaignAttributeFilter.value)
                    .forEach {
                        if (trackedStringValue.startsWith(
                                actualValue = normalizeCase(
                                    input = l_2.m(it).b(),
                                    caseSensitive = caseSensitive,
                                ),
                            )
                        ) {
                            return true
                        }
                    }
                false
            }

            // This uses the same loop with endsWith; elements after the first matching suffix are
            // neither normalized nor checked.
            SupportedOperator.ENDS_WITH_IN_THE_FOLLOWING -> {
                l_2.k(campaignAttributeFilter.value)
                    .forEach {
                        if (trackedStringValue.endsWith(
                                actualValue = normalizeCase(
                                    input = l_2.m(it).b(),
                                    caseSensitive = caseSensitive,
                                ),
                            )
                        ) {
                            return true
                        }
                    }
                false
            }

            // This is reached only when value and caseSensitive are non-null, yet the filter value
            // is not used. isBlank counts an empty or whitespace-only tracked string as a match.
            SupportedOperator.EMPTY -> trackedStringValue.value.isBlank()
            SupportedOperator.IN -> {
                // Each element is checked for equality in order. Unlike CONTAINS_IN_THE_FOLLOWING,
                // a tracked string that only contains an element does not match.
                l_2.k(campaignAttributeFilter.value)
                    .forEach {
                        if (trackedStringValue.isEqualTo(
                                actualValue = normalizeCase(
                                    input = l_2.m(it).b(),
                                    caseSensitive = caseSensitive,
                                ),
                            )
                        ) {
                            return true
                        }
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
