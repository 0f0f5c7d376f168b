package com.briretia.paylater.moudle.deals

import android.os.Looper
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DealsActivityTest {

    /** The deals screen shows its two tabs, each bound to the view model that lists its deals. */
    @Test
    fun bothTabsBindTheirViewModel() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<DealsFragment>()
        assertEquals(2, tabs.size)
        tabs.forEach { assertNotNull(it.dataBinding.viewModel) }
    }
}
