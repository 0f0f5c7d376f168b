package security.biometric

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * 生物识别服务：密钥对的创建、校验、删除，以及弹出系统生物识别验证
 */
interface BiometricService {

    fun createKeyPair(): String?

    fun isKeyPairValid(): Boolean

    fun deleteKeyPair(): Boolean

    fun showBiometricPrompt(fragmentActivity: FragmentActivity, callback: BiometricCallback?)

    fun isBiometricAvailable(context: Context): Boolean
}
