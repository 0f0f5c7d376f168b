/*
 * Shows NotificationPermissionDialog over a DealsActivity, finds it by the
 * "NotificationPermissionDialog" tag once the looper is idle, and reads its views through the
 * RequestLocationPermissionBinding on the fragment's view. The test checks the passed subtitle and
 * the notifications-off title, then checks that a click on Dia2 removes the fragment.
 */
package com.briretia.commonbiz.widget

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.RequestLocationPermissionBinding
import com.briretia.paylater.moudle.deals.DealsActivity
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class NotificationPermissionDialogTest {

    /** Notification opt-in: the deep link's popup shows the sheet with its subtitle, and "not now" closes it. */
    @Test
    fun sheetShowsSubtitleAndNotNowCloses() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        // The string passed here is what binding.Illustrations is expected to show.
        NotificationPermissionDialog.show(activity, "Never miss a deal", "user-1", false, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("NotificationPermissionDialog") as NotificationPermissionDialog
        // The sheet's layout is bound as RequestLocationPermissionBinding, which is why its fields
        // have these names.
        val binding = DataBindingUtil.getBinding<RequestLocationPermissionBinding>(sheet.requireView())!!
        assertEquals("Never miss a deal", binding.Illustrations.text.toString())
        // Robolectric grants no notification permission: the sheet says notifications are off.
        assertEquals(activity.getString(R.string.notification_popup_notifications_off), binding.titleText.text.toString())
        // After the click and an idle, the tag lookup must return null, meaning the fragment has
        // left the manager.
        binding.Dia2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("NotificationPermissionDialog"))
    }
}
