package com.briretia.paylater.widget.guide

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.widget.GuideOverlayDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class GuideDialogFragmentTest {
    private fun step(type: String) = GuideStep(type, type, "Tap here", cornerRadius = 8f, overlayColor = Color.BLACK,
        highlightRegion = RectF(10f, 300f, 110f, 360f), highlightShape = GuideOverlayDrawable.CutoutShape.ROUNDED_RECTANGLE,
        nextButtonText = "Next", finishButtonText = "Got it")

    /** Coach marks: shown as MainActivity.showGuideView shows it, a new-feature guide reports start, then each tap on the overlay the step left (next, finished) to the host, and closes after the last. */
    @Test
    fun guideReportsEachStepAndClosesAfterTheLast() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        host.supportFragmentManager.setFragmentResultListener("guide_result", host) { _, bundle ->
            results += "${bundle.getString("action")}:${bundle.getString("feature_type")}"
        }
        val guide = GuideDialogFragment.show(host.supportFragmentManager, GuideStepsData(listOf(step("qr"), step("bills")), "new_feature"))!!
        shadowOf(Looper.getMainLooper()).idle()
        repeat(2) {
            guide.requireView().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("start:qr", "next:qr", "finished:bills"), results)
        assertTrue(host.supportFragmentManager.fragments.none { it is GuideDialogFragment })
    }

    /** Coach marks: a tall, narrow target with the most room on its right gets the popup beside it, not across it. */
    @Test
    fun popupSitsBesideATallTarget() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tall = step("qr").copy(highlightRegion = RectF(10f, 20f, 60f, 440f))
        val guide = GuideDialogFragment.show(host.supportFragmentManager, GuideStepsData(listOf(tall), "new_feature"))!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(60, (guide.requireView() as ViewGroup).getChildAt(0).left)
    }

    /** Bubble: a visible stroke is drawn after the fill, so the fill does not paint over the border. */
    @Test
    fun bubbleStrokeIsDrawnOverItsFill() {
        val styles = mutableListOf<Paint.Style>()
        val canvas = object : Canvas() {
            override fun drawPath(path: Path, paint: Paint) { styles += paint.style }
        }
        BubbleDrawable().apply { setBounds(0, 0, 200, 120); setStroke(2f, Color.GRAY) }.draw(canvas)
        assertEquals(listOf(Paint.Style.FILL, Paint.Style.STROKE), styles)
    }
}
