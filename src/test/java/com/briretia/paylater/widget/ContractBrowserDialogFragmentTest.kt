/*
 * Drives the contract preview from a real DealsActivity. showContractPreview adds a
 * ContractBrowserDialogFragment, and the test finds the DWebView inside it and checks that the
 * loaded URL carries the contract type as its params. It then calls the page's "nativeBridge"
 * interface by reflection with an onResult payload. Finally it checks the value handed to the
 * callback and that the sheet was removed.
 */
package com.briretia.paylater.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.contract.display.ContractLookUpResult
import com.briretia.paylater.moudle.deals.DealsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView
import java.io.Serializable

@RunWith(AppHostRunner::class)
class ContractBrowserDialogFragmentTest {
    /**
     * Depth-first search in child order that returns the first DWebView found; it yields null for
     * a leaf view that is not a DWebView and for a tree that holds none.
     */
    private fun find(view: View): DWebView? = view as? DWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Contract browser sheet: a contract preview shows the contract page in the sheet; the page's result reaches the caller and closes the sheet. */
    @Test
    fun contractPageResultReachesCaller() {
        val host = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        var answer: Serializable? = null
        ContractHandler.showContractPreview(host, "LOAN_AGREEMENT") { answer = it }
        // Idling lets the fragment transaction commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test when there is no sheet or when there is more than one.
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<ContractBrowserDialogFragment>().single()
        val web = find(sheet.requireView())!!
        // Only the path and query are fixed here; the host part of the URL is left open.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/pdf-entry?params=LOAN_AGREEMENT"))
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge")
        // The bridge is only known as Any here, so its call(String, String) method is found by
        // reflection and invoked with the handler name and a JSON argument.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "onResult", """{"data":{"type":"CONTRACT","code":"AGREE","message":""}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The type, code and message from the JSON's data object must arrive as a
        // ContractLookUpResult with the same three values.
        assertEquals(ContractLookUpResult("CONTRACT", "AGREE", ""), answer)
        assertTrue(host.supportFragmentManager.fragments.none { it is ContractBrowserDialogFragment })
    }
}
