/*
 * Converts between the two gender constants, localized display text and free-text input. toShow
 * reads the app's string resources, and parse turns text back into a constant.
 */
package com.briretia.moudle.credit.ui.viewmodel

import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.R

enum class GENDER {
    MALE,
    FEMALE;

    fun toShow(): String = if (this == MALE) {
        PaylaterApp.instance.resources.getString(R.string.male)
    } else {
        PaylaterApp.instance.resources.getString(R.string.female)
    }

    companion object {
        /**
         * Every comparison ignores case. Null or unmatched text returns null. The fixed English
         * and non-English labels are checked before the localized resource strings.
         */
        fun parse(input: String?): GENDER? {
            return when {
                input.equals("MALE", true) -> MALE
                input.equals("FEMALE", true) -> FEMALE
                input.equals("男性", true) -> MALE
                input.equals("女性", true) -> FEMALE
                input.equals(PaylaterApp.instance.resources.getString(R.string.male), true) -> MALE
                input.equals(PaylaterApp.instance.resources.getString(R.string.female), true) -> FEMALE
                else -> null
            }
        }
    }
}
