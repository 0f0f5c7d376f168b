/*
 * Calls DecimalInputFilter.filter as if text were typed at the end of the existing value. A null
 * result accepts the input and an empty result rejects it.
 */
package com.briretia.core.utils

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecimalInputFilterTest {
    private val filter = DecimalInputFilter()

    /**
     * The whole typed string is the source, and dest start and end are both current.length, which
     * means an append at the end of current.
     */
    private fun type(current: String, typed: String): CharSequence? =
        filter.filter(typed, 0, typed.length, SpannableStringBuilder(current), current.length, current.length)

    @Test
    fun amountKeepsTwoDecimalsAndNoLeadingZero() {
        assertNull(type("0.1", "2"))
        assertNull(type("12", "."))
        // A third decimal digit is rejected.
        assertEquals("", type("1.23", "4"))
        // A digit after a lone 0 is rejected, so no leading zero can form.
        assertEquals("", type("0", "1"))
    }
}
