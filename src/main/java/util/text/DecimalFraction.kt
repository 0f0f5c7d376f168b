/*
 * Holds a fixed-point decimal as an Int scaled by ten to the power digits, so value 125 with
 * digits 2 prints as 1.25. Comparison and equality first rescale both sides to the larger digit
 * count, so (15, 1) equals (150, 2). hashCode throws, so instances cannot serve as hash keys.
 */
package util.text

import kotlin.math.abs
import kotlin.math.max

internal class DecimalFraction(
    private val value: Int,
    private val digits: Int
) : Comparable<DecimalFraction> {
    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits"}
    }

    fun compareValue(other: DecimalFraction): Int {
        val scale = max(digits, other.digits)
        return valueAtScale(scale).compareTo(other.valueAtScale(scale))
    }

    fun valueAtScale(scale: Int): Int {
        return if (scale == digits) {
            value
        } else if (scale > digits) {
            value * PowersOfTen.powers()[scale - digits]
        } else {
            value / PowersOfTen.powers()[digits - scale]
        }
    }

    override fun compareTo(other: DecimalFraction): Int {
        return compareValue(other)
    }

    override fun equals(other: Any?): Boolean {
        return other is DecimalFraction && compareValue(other) == 0
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        if (digits == 0) return value.toString()
        val denominator = PowersOfTen.powers()[digits]
        val integerPart = abs(value.toLong()) / denominator
        // Adding the denominator keeps leading zeros. For value 105 with digits 2, the fraction is
        // 100 + 5 = 105, the prefix "1" is removed to give "05", and the result is "1.05".
        val fractionPart = denominator + abs(value.toLong()) % denominator
        return "${if (value < 0) "-" else ""}$integerPart.${fractionPart.toString().removePrefix("1")}"
    }
}
