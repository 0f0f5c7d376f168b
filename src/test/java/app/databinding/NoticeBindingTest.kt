/*
 * Inflates the activity_code_429 layout under an AppCompat light theme and wraps the root in a
 * directly built NoticeBinding. It checks that the binding's fields are the layout's views found
 * by id, that the root is registered with DataBindingUtil, and that pending bindings start set and
 * clear after executePendingBindings.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.briretia.commonbiz.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoticeBindingTest {
    @Test
    fun bindsTheViewsOfItsLayoutByIdAndRunsPendingBindings() {
        // AppCompat widgets need an AppCompat theme to resolve their attributes when inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_code_429, null)
        val binding = NoticeBinding(null, root)

        assertSame(root.findViewById(R.id.tv_title), binding.titleView)
        assertSame(root.findViewById(R.id.tv_prompt), binding.promptView)
        assertSame(root.findViewById(R.id.bt_action), binding.button)
        // getBinding returning this same object shows the constructor tagged the root with it.
        assertSame(binding, DataBindingUtil.getBinding(root))
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
