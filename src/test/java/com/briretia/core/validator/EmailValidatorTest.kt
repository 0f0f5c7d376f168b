/*
 * Checks EmailValidator.loseFocusValid on a well-formed address, on an address with nothing after
 * the @, and on an over-long address. After each failure, errorMsg holds the message for that
 * failure.
 */
package com.briretia.core.validator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailValidatorTest {
    @Test
    fun emailIsCheckedForFormatAndLengthOnFocusLoss() {
        val validator = EmailValidator()
        assertTrue(validator.loseFocusValid("name@example.com"))
        assertFalse(validator.loseFocusValid("name@"))
        assertEquals("The format is invalid", validator.errorMsg)
        // 95 letters plus "@b.com" make 101 characters, and the expected message for this input is
        // the one about length.
        assertFalse(validator.loseFocusValid("a".repeat(95) + "@b.com"))
        assertEquals("The email address is too long", validator.errorMsg)
    }
}
