/*
 * Robolectric test of the language settings page: it opens the page through ARouter, checks both
 * radio labels and which one starts checked, then taps the other and searches the toolbar's
 * visible texts for Save.
 */
package com.briretia.paylater.moudle.language.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.RadioToolbarBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class CheckLocaleActivityTest {

    /** Change language: the page offers the app's two languages, the current one checked, and picking the other shows the save action. */
    @Test
    fun offersBothLanguagesAndSaveOnChange() {
        // Navigation starts the activity in the shadow application; the test takes that intent
        // back so the page gets the router's extras.
        ARouter.getInstance().build("/path/language/setting_page").greenChannel().navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(CheckLocaleActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as RadioToolbarBinding
        assertEquals(listOf("English", "Malay"), listOf(binding.firstRadio.text.toString(), binding.secondRadio.text.toString()))
        assertTrue(binding.firstRadio.isChecked)
        binding.secondRadio.performClick()
        // The action is found by its text, so it counts only when it is visible.
        assertTrue("Save" in texts(binding.toolbar))
    }

    /**
     * Depth-first text collector; a view that is not VISIBLE drops its whole subtree, not just
     * itself.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
