/*
 * Evaluates date filters. The tracked value is always read as an ABSOLUTE date, while the filter
 * value is read according to the filter's valueType and converted with toDateTime. TODAY,
 * IN_THE_LAST and IN_THE_NEXT compare against the current local date-time in the system default
 * time zone, so results depend on when and where the code runs. Negation is applied afterwards by
 * FilterConditionEvaluator.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.EvaluatorLogger
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import comparator.DateComparator
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import te.j_2
import te.l_2

internal class DateEvaluator : AttributeEvaluator {

    private val tag = "ConditionEvaluator_DateEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: j_2
    ): Boolean {
        EvaluatorLogger.log { "$tag evaluate(): $trackedEventAttributes" }
        // valueType decides how the filter value is read, so it is required here. Without it, even
        // EXISTS fails.
        if (campaignAttributeFilter.valueType == null) {
            EvaluatorLogger.log { "$tag evaluate(): valueType can't be null for date type" }
            return false
        }

        // The tracked side is always interpreted as ABSOLUTE, whatever valueType the filter
        // carries.
        val trackedDateComparator =
            DateComparator(
                l_2.m(trackedEventAttributes).b(),
                DateValueType.ABSOLUTE
            )
        // With no filter value, only operators that need no operand can pass: EXISTS always does,
        // and TODAY checks the tracked date against now.
        if (campaignAttributeFilter.value == null) {
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.EXISTS -> true
                SupportedOperator.TODAY -> trackedDateComparator.isOn(
                    Clock.System.now()
                        .toLocalDateTime(TimeZone.currentSystemDefault())
                )

                else -> false
            }
        }
        // The filter value is read with the filter's own valueType, unlike the tracked value,
        // before the operators below compare the two.
        val filterDateComparator = DateComparator(
            l_2.m(campaignAttributeFilter.value).b(),
            campaignAttributeFilter.valueType
        ).toDateTime()

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.ON -> trackedDateComparator.isOn(filterDateComparator)
            SupportedOperator.BEFORE -> trackedDateComparator.isBefore(
                filterDateComparator
            )

            SupportedOperator.AFTER -> trackedDateComparator.isAfter(
                filterDateComparator
            )

            // IN_THE_LAST passes the filter date as the first bound and now as the second.
            // IN_THE_NEXT swaps them, passing now first and the filter date second.
            SupportedOperator.IN_THE_LAST -> trackedDateComparator.isBetween(
                filterDateComparator,
                Clock.System.now()
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            )

            // The clock is read again for each operator call, so no current time is shared between
            // branches.
            SupportedOperator.IN_THE_NEXT -> trackedDateComparator.isBetween(
                Clock.System.now()
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
                filterDateComparator
            )

            // BETWEEN passes value as the first bound and value1 as the second. Both are read with
            // the same valueType, and value1 must be present.
            SupportedOperator.BETWEEN -> {
                if (campaignAttributeFilter.value1 == null) {
                    EvaluatorLogger.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                val filterDateComparator1 = DateComparator(
                    l_2.m(campaignAttributeFilter.value1).b(),
                    campaignAttributeFilter.valueType
                ).toDateTime()

                trackedDateComparator.isBetween(
                    filterDateComparator,
                    filterDateComparator1
                )
            }

            else -> {
                EvaluatorLogger.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
