/*
 * Sets the picked label on IndustryValidator and PositionValidator and checks that
 * valueForUploading maps it to an upper-case key. A label with no key gives null, and a blank
 * entry fails loseFocusValid with the position prompt.
 */
package com.briretia.core.validator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerValidatorTest {
    @Test
    fun pickedLabelIsUploadedAsItsKey() {
        val industry = IndustryValidator().apply { text = "Finance" }
        assertEquals("FINANCE", industry.valueForUploading())
        industry.text = "Not listed"
        // A label outside the known entries gives null rather than the raw text.
        assertNull(industry.valueForUploading())

        val position = PositionValidator()
        // A single space counts as no selection.
        assertFalse(position.loseFocusValid(" "))
        assertEquals("Please select your position", position.errorMsg)
        position.text = "Manager"
        assertEquals("MANAGER", position.valueForUploading())
    }
}
