/*
 * Drives ContractHandler.showContract in a host activity and checks the contract confirmation
 * sheet. The first test passes one contract with a CHECKBOX consent method of kind
 * "YES_CLICKABLE". It expects the contract's description text and a box already ticked, and it
 * expects confirm to call onProceed with a map from the contract id, as a string, to the box
 * state. The second test passes an empty list and expects no sheet under the dialog's tag and no
 * onProceed call.
 */
package app.contract

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ContractConsentMethod
import com.briretia.commonbiz.network.ContractDescription
import com.briretia.commonbiz.network.ContractDisplay
import com.briretia.commonbiz.network.ContractDisplayData
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.contract.ContractHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.materialHost

@RunWith(AppHostRunner::class)
class ContractEnsureDialogTest {
    /** Contract: ContractHandler shows the sheet with the contract's text; a forced box starts ticked and confirm hands its status on. */
    @Test
    fun confirmHandsCheckedStatusesToTheCaller() {
        val activity = materialHost()
        // This consent type and kind, with the flag false, is the combination the test expects to
        // start ticked.
        val method = ContractConsentMethod("CHECKBOX", "YES_CLICKABLE", false, null, null, null, null, null)
        // Id 7 turns into the key "7" in the map given to onProceed.
        val contract = ContractDisplay(7, "LOAN", ContractDescription("I agree to the loan terms", null, null), method, null, false)
        var proceeded: Map<String, Boolean>? = null
        ContractHandler.showContract(activity, ContractDisplayData(listOf(contract)), onProceed = { proceeded = it })
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is tagged with the dialog's fully qualified class name.
        val sheet = activity.supportFragmentManager.findFragmentByTag(ContractEnsureDialog::class.java.name)!!.requireView()
        assertEquals("I agree to the loan terms", sheet.findViewById<TextView>(R.id.content)!!.text.toString())
        assertTrue(sheet.findViewById<CheckBox>(R.id.checkBox)!!.isChecked)
        sheet.findViewById<View>(R.id.confirmButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("7" to true), proceeded)
    }

    /** Contract: a contract list that came back empty closes the sheet at once, with nothing handed on. */
    @Test
    fun emptyContractListClosesTheSheet() {
        val activity = materialHost()
        var proceeded = false
        // onProceed only flips the flag, so any call on an empty list would fail the last
        // assertion.
        ContractHandler.showContract(activity, ContractDisplayData(emptyList()), onProceed = { proceeded = true })
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is left under the tag after the looper idles, whether the sheet was added and
        // closed or never added.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ContractEnsureDialog::class.java.name))
        assertEquals(false, proceeded)
    }
}
