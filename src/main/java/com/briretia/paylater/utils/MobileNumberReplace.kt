/*
 * Used as a regex replacement function, it appends one space after each match, so a match "0812"
 * becomes "0812 ".
 */
package com.briretia.paylater.utils

internal object MobileNumberReplace : (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult) =
        "${matchResult.value} "
}
