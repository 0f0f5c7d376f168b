/*
 * Covers three things: the order in which WorkData.Builder merges, the key that FailureResults
 * uses for its message, and which value types validate accepts.
 */
package com.briretia.paylater.work

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WorkDataTest {
    @Test
    fun laterMergeWinsAndFailureCarriesItsMessage() {
        val first = WorkData.Builder().put("a", 1).put("b", 2).build()
        val next = WorkData.Builder().put("b", 3).build()
        // Merges apply in call order, so "b" from next (3) replaces first's 2, while "a" keeps 1.
        val merged = WorkData.Builder().merge(first).merge(next).build()
        assertEquals(1, merged.get("a"))
        assertEquals(3, merged.get("b"))
        assertEquals("disk full", FailureResults.failure("disk full").getString("failure_msg"))
    }

    @Test
    fun validateRejectsValuesWorkDataCannotCarry() {
        // An array and a boolean pass validation; the List on the next call throws
        // IllegalArgumentException.
        WorkData.Builder().put("ok", arrayOf("x")).putBoolean("flag", true).build().validate()
        assertThrows(IllegalArgumentException::class.java) {
            WorkData.Builder().put("bad", listOf(1)).build().validate()
        }
    }
}
