/*
 * Checks that ValidationManager's change callback reports true only while every registered
 * validator passes and false as soon as one fails.
 */
package validation

import com.briretia.core.validator.EmptyTextValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidationManagerTest {
    @Test
    fun formPassesOnlyWhenEveryFieldPasses() {
        val name = EmptyTextValidator("name")
        val email = EmptyTextValidator("email")
        val manager = ValidationManager()
        var allValid: Boolean? = null
        manager.setOnValidationChanged { allValid = it }
        manager.addValidators(mapOf("name" to name, "email" to email))

        // Only name has passed, so the form still reads false; allValid leaving null also shows
        // the callback fires on a single field's check.
        name.textChangedValidRule("Ann")
        assertEquals(false, allValid)
        email.textChangedValidRule("ann@example.com")
        assertEquals(true, allValid)
        // Whitespace-only text fails EmptyTextValidator, so the result flips back to false.
        email.textChangedValidRule("  ")
        assertEquals(false, allValid)
        // a key already registered keeps its first validator
        manager.addValidators(mapOf("email" to EmptyTextValidator("other")))
        // Had the new validator replaced email's, re-checking the old one could not bring the
        // result back to true.
        email.textChangedValidRule("ann@example.com")
        assertEquals(true, allValid)
    }
}
