/*
 * Receives the outcomes a biometric prompt reports, through three methods.
 */
package security.biometric

import java.security.Signature

/**
 * 生物识别验证结果回调
 */
interface BiometricCallback {

    fun onSuccess(signature: Signature?)

    fun onError(errCode: Int, errString: CharSequence)

    fun onFailed()
}
