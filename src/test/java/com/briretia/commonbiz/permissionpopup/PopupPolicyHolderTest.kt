package com.briretia.commonbiz.permissionpopup

import app.storage3.MmkvManager
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.permission.list.Location
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class PopupPolicyHolderTest {

    /** Permission texts from remote config: with the stored global config naming a scene's texts, the location guide of that scene takes them; other scenes keep the built-in texts. */
    @Test
    fun sceneTextsComeFromTheStoredConfig() {
        val store = MmkvManager.getInstance().openMmkv("global_config")
        store.encode("GLOBAL_CONFIG",
            """{"authorizationPopups":{"KYC":{"singleInfo":{"gpsTitle":"Share where you apply","gpsSubtitle":"It keeps your account safe"}}}}""")
        try {
            val location = Location()
            val kyc = PopupPolicyHolder.resolve(location, " kyc ")
            assertEquals("Share where you apply", kyc.glide?.title)
            assertEquals("Share where you apply", kyc.setting?.title)
            assertSame(location, PopupPolicyHolder.resolve(location, "CHECKOUT"))
        } finally {
            store.removeValueForKey("GLOBAL_CONFIG")
            // A fresh engine, as the app installs it, forgets the texts read here.
            PopupPolicyInstaller((RuntimeEnvironment.getApplication() as BaseApplication).globalConfigUtil).install()
        }
    }
}
