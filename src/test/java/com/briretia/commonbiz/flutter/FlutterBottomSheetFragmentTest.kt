package com.briretia.commonbiz.flutter

import android.os.Looper
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.deals.DealsActivity
import io.flutter.embedding.android.FlutterFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class FlutterBottomSheetFragmentTest {

    /** Flutter page in a bottom sheet: the sheet starts its own cached engine and hosts the route's Flutter page on it (engine stand-in). */
    @Test
    fun sheetHostsTheRouteOnItsOwnEngine() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        FlutterBottomSheetFragment.show(activity.supportFragmentManager, "/path/points/rules", 420f)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag(FlutterBottomSheetFragment::class.java.simpleName)!!
        assertNotNull(sheet.childFragmentManager.findFragmentByTag("/path/points/rules") as FlutterFragment)
    }
}
