/*
 * Checks startFlow, which is given two pages, a destination path and a bundle. The first activity
 * it starts must receive the destination, a progress pair, and the pages as a reversed stack. It
 * must also receive a key under which the bundle is stored in the name_kyc_process MMKV store.
 */
package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import app.storage3.MmkvManager
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PageNavigatorTest {

    /** Multi-page flow: starting a flow opens its first page with the remaining pages, the progress count and the flow's data stored under a reference. */
    @Test
    fun flowOpensItsFirstPageWithTheRest() {
        RouterHere.attach()
        val pages = listOf(Page("deals", NodeType.StepNode, "/path/DealsActivity"), Page("audit", NodeType.StepNode, "/aud/AuditingActivity"))
        startFlow(pages, "/path/main", bundleOf("applyId" to "A-1"))
        shadowOf(Looper.getMainLooper()).idle()

        val first = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.briretia.paylater.moudle.deals.DealsActivity", first.component?.className)
        assertEquals("/path/main", first.getStringExtra("destinationPath"))
        // The value 2 matches the two pages passed in, and 0 is the second value of the pair.
        assertEquals(arrayListOf(2, 0), first.getIntegerArrayListExtra("inProgress"))
        // The stack is in reverse order, with the audit page before the deals page.
        assertEquals(pages.reversed(), first.getParcelableArrayListExtra<Page>("stack"))
        // The bundle is not carried in the intent. Only its key travels there, and the data is
        // read back from MMKV.
        val stored = MmkvManager.getInstance().openMmkv("name_kyc_process")
            .decodeParcelable(first.getStringExtra("passingOnExtraData"), Bundle::class.java)
        assertEquals("A-1", stored?.getString("applyId"))
    }
}
