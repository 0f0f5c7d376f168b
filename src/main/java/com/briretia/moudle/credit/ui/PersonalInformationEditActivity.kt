/*
 * Base activity for editing personal information, with a serializable Nationality record whose
 * identity is its code alone.
 */
package com.briretia.moudle.credit.ui

import java.io.Serializable

abstract class PersonalInformationEditActivity : ApplicationComponent() {

    data class Nationality(
        val enName: String,
        val code: String,
        val zhHkName: String
    ) : Serializable {
        // Two nationalities are the same when their codes match
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This needs an exact class match, so no subclass instance is equal. For example, (A,
            // X1, B) equals (C, X1, D) but not (A, X2, B).
            if (javaClass != other?.javaClass) return false

            other as Nationality

            if (code != other.code) return false

            return true
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }
    }
}
