/*
 * Shows the convenience-store picker dialog in a bare FragmentActivity, with two stores parsed
 * from JSON and "SE" given as the preselection. The dialog's selection listener is a
 * PcSchemeCallback wrapping a MethodChannel.Result that only records success. Confirming must send
 * the chosen store back as JSON and dismiss the dialog.
 */
package com.briretia.paylater.moudle.otc

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.StoreListDialogBinding
import com.briretia.commonbiz.flutter.PcSchemeCallback
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.paylater.AppHostRunner
import com.google.gson.Gson
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ConvenienceStoreItemListDialogFragmentTest {

    /** Pick convenience store: with the preselected store, confirm hands it to Flutter's PcSchemeCallback as JSON and closes. */
    @Test
    fun confirmRepliesTheChosenStore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gson yields an array, copied to an ArrayList for newInstance.
        val stores = Gson().fromJson("""[{"displayName":"Family Mart","supportedBrand":"FM"},{"displayName":"7-Eleven","supportedBrand":"SE"}]""",
            Array<PaymentMethodSupportedSchemes>::class.java).toCollection(ArrayList())
        // The anonymous result writes here, so the reply can be checked after the click.
        var reply: Any? = null
        // "SE" matches the second store's supportedBrand, so 7-Eleven starts selected.
        val dialog = ConvenienceStoreItemListDialogFragment.newInstance(stores, null, "SE")
        dialog.setSelectionListener(activity.supportFragmentManager, activity, PcSchemeCallback(object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }))
        dialog.show(activity.supportFragmentManager, "stores")
        // Idling lets the show transaction run and the dialog's view be created.
        shadowOf(Looper.getMainLooper()).idle()
        // The `!!` fails the test if the dialog's view was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<StoreListDialogBinding>(dialog.requireView())!!
        // Confirm is already enabled because a store is preselected, with no tap on a row.
        assertTrue(binding.confirmButton.isEnabled)
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reply.toString().contains("\"supportedBrand\":\"SE\""))
        // No fragment under the tag means the dialog dismissed itself after replying.
        assertNull(activity.supportFragmentManager.findFragmentByTag("stores"))
    }
}
