@file:JvmName("NationalIdValidator")

package com.briretia.core.utils

/**
 * Two-digit code for each letter A to Z, indexed by firstChar - 'A'.
 */
private val letterCodes = intArrayOf(
    10, 11, 12, 13, 14, 15, 16, 17, 34, 18,
    19, 20, 21, 22, 35, 23, 24, 25, 26, 27,
    28, 29, 32, 30, 31, 33)

/**
 * Checks a 10-character ID: the leading letter is replaced by its two-digit code,
 * then the weighted digit sum must be divisible by 10.
 */
fun isValidNationalId(id: String?): Boolean {
    if (id == null || id.length != 10) return false
    val firstChar = id[0]
    if (firstChar !in 'A'..'Z') return false

    val letterCode = letterCodes[firstChar - 'A']
    val idStr = id.substring(1)
    if (!idStr.all { it in '0'..'9' }) return false
    val convertedId = "$letterCode$idStr".toCharArray()

    // The 11 digits are weighted 1,9,8,7,6,5,4,3,2,1,1. The last digit is added here, and the loop
    // covers indices 0 to 9, where j == 10 gives weight 1.
    var sum = convertedId[convertedId.size - 1] - '0'
    for ((i, j) in (convertedId.size - 1 downTo 1).withIndex()) {
        if (i > 10) break
        val digit = convertedId[i] - '0'
        val multiplier = if (j == 10) 1 else j
        sum += digit * multiplier
    }

    return sum % 10 == 0
}
