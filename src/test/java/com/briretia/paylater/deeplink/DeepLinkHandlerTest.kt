package com.briretia.paylater.deeplink

import android.os.Looper
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.AppHostRunner
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DeepLinkHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val handler = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()

    /** Runs a link type through the handler as its callers do (on the main dispatcher) and gives the screen it starts. */
    private fun open(type: LinkType, query: Map<String, Any?>?): String? {
        GlobalScope.launch(Dispatchers.Main) { handler.handleLinkType(type, query, needLogin = false) }
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** Y3 deep links: an /entry link of type MERCHANT_HISTORY opens the merchant visit history screen. */
    @Test
    fun entryLinkOpensItsScreen() {
        assertEquals("com.briretia.paylater.moudle.merchant.ui.VisitHistoryActivity", open(LinkType.MERCHANT_HISTORY, null))
    }
}
