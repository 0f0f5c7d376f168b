/*
 * Static integer helpers: an equality check, an identity function, and two getters that forward
 * values from CampaignConditions.
 */
package app.common

abstract class IntUtils {
    companion object {
        @JvmStatic
        fun equalInts(a: Int, b: Int): Boolean {
            return a == b
        }

        fun getFirstValue(): Int = CampaignConditions.firstValue

        fun getSecondValue(): Int = CampaignConditions.secondValue

        @JvmStatic
        fun identity(value: Int): Int = value
    }
}
