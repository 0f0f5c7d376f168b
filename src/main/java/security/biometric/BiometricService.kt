/*
 * Only enableBiometrics has a body here: it asks isBiometricAvailable first, then routes to the
 * enable screen, passing on the host activity's deepLink and EntrySourcePageName intent extras.
 */
package security.biometric

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 生物识别服务：密钥对的创建、校验、删除，以及弹出系统生物识别验证
 */
interface BiometricService {

    fun createKeyPair(): String?

    fun isKeyPairValid(): Boolean

    fun deleteKeyPair(): Boolean

    fun showBiometricPrompt(fragmentActivity: FragmentActivity, callback: BiometricCallback?)

    fun isBiometricAvailable(context: Context): Boolean

    /**
     * Offers biometric login setup after a login from [fragment]: opens the biometrics enable
     * screen when the device supports biometrics.
     */
    fun enableBiometrics(fragment: Fragment) {
        // A fragment that is not attached to an activity opens nothing.
        val activity = fragment.activity ?: return
        if (isBiometricAvailable(activity)) {
            // Either extra goes on as null when the activity's intent does not carry it.
            ARouter.getInstance().build("/path/biometrics_enable_activity")
                .withString("deepLink", activity.intent?.getStringExtra("deepLink"))
                .withString("EntrySourcePageName", activity.intent?.getStringExtra("EntrySourcePageName"))
                .navigation(activity)
        }
    }
}
