/*
 * Checks that ToastTypeStyle builds a CardView toast view and puts a left icon on its message text
 * only for SUC and FAIL.
 */
package toast

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.briretia.core.utils.ToastType
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToastTypeStyleTest {
    private fun message(type: ToastType): TextView {
        val card = ToastTypeStyle(type).createView(RuntimeEnvironment.getApplication())
        assertTrue(card is CardView)
        // The message TextView is read from the card; compoundDrawables[0] below is its left
        // drawable.
        return card.findViewById(android.R.id.message)
    }

    @Test
    fun onlySuccessAndFailureShowAnIcon() {
        assertNotNull(message(ToastType.SUC).compoundDrawables[0])
        assertNotNull(message(ToastType.FAIL).compoundDrawables[0])
        // Takes the first other constant in declaration order; first throws NoSuchElementException
        // if SUC and FAIL are the only ones.
        val other = ToastType.values().first { it != ToastType.SUC && it != ToastType.FAIL }
        assertNull(message(other).compoundDrawables[0])
    }
}
