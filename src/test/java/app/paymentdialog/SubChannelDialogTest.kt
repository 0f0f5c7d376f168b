/*
 * Shows the sub-channel dialog for one payment method config and checks that tapping a listed
 * scheme sends it back through a fragment result. The listener is registered before the dialog is
 * added, so the result is not missed. The list is measured and laid out by hand so that view
 * holders exist to click.
 */
package app.paymentdialog

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.paylater.AppHostRunner
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class SubChannelDialogTest {

    /** Pick payment method (e-wallet sub-channels): the method's wallets are listed; picking one hands it back with its method. */
    @Test
    fun pickedWalletIsHandedBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Parsed with Gson from a JSON payload; its two schemes should give two rows.
        val info = Gson().fromJson("""{"paymentMethodType":"EWALLET_PAY","bindable":true,
            "supportedSchemes":[{"displayName":"GCash","supportedBrand":"GCASH"},{"displayName":"Maya","supportedBrand":"MAYA"}]}""",
            PaymentMethodConfigInfo::class.java)
        var picked: PaymentMethodSupportedSchemes? = null
        // The request key and the bundle key must match the ones the dialog sets. The value is
        // read back as a Serializable.
        activity.supportFragmentManager.setFragmentResultListener("call.sub.channel.select", activity) { _, bundle ->
            picked = bundle.getSerializable("PaymentMethodAsset") as PaymentMethodSupportedSchemes
        }
        // The dialog reads its config from this argument key.
        val dialog = SubChannelDialog().apply { arguments = bundleOf("paymentMethodConfigInfo" to info) }
        // commitNow attaches the dialog synchronously, so after the idle below its dataBinding is
        // ready.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.dataBinding.listView
        assertEquals(2, list.adapter!!.itemCount)
        // Without a measure and layout pass the RecyclerView has no children, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is the second scheme, hence the expected brand MAYA.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MAYA", picked?.supportedBrand)
    }
}
