/*
 * Checks that the campaign popup dispatcher picks the fragment type from the popup's style. A
 * deals screen is built under Robolectric, and displayPopup is launched in its lifecycle scope.
 * The main looper is then drained so the suspend call and the fragment transaction finish, and the
 * fragment manager is queried by tag. Both popups share one activity and fragment manager, so the
 * dialog is dismissed and checked gone before the bottom sheet is requested.
 */
package com.briretia.paylater.helper.popup

import android.os.Looper
import android.view.View
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.widget.CampaignBottomSheetFragment
import com.briretia.commonbiz.widget.CampaignDialogFragment
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.deals.DealsActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class CampaignPopupDispatcherTest {
    /**
     * Builds a CampaignPopup from only a code and a style. The code fills two fields and names the
     * image URL, which ends in the code plus .png. Every other constructor argument is null.
     */
    private fun popup(code: String, style: String) =
        CampaignPopup(null, null, code, null, null, null, "https://img.example/$code.png", code, null, null, null, null, style)

    /** Campaign popup: a floating campaign shows as a dialog (no buttons: none shown) that its close icon dismisses; a bottom-aligned one as a bottom sheet. */
    @Test
    fun styleChoosesDialogOrSheet() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        activity.lifecycleScope.launch { CampaignPopupDispatcher.displayPopup(activity, popup("SPRING", "FLOATING")) }
        // displayPopup is a suspend call started on the main thread. Idling the main looper runs
        // it and commits the fragment, so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fm.findFragmentByTag("CampaignDialogFragment") as CampaignDialogFragment
        // With no buttons in the popup, imageSecond must be GONE.
        assertEquals(View.GONE, dialog.dataBinding.imageSecond.visibility)
        // imageFourth acts as the close icon. The looper is idled again so the dismissal commits
        // before the null check.
        dialog.dataBinding.imageFourth.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("CampaignDialogFragment"))

        activity.lifecycleScope.launch { CampaignPopupDispatcher.displayPopup(activity, popup("SUMMER", "BOTTOM_ALIGNED")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.findFragmentByTag("CampaignBottomSheetFragment") is CampaignBottomSheetFragment)
    }
}
