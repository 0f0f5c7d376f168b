/*
 * Runs a strong-biometric prompt bound to an RSA private key kept in the Android Keystore.
 * showBiometricPrompt loads the key under a fixed alias and initialises a SHA256withRSA Signature
 * for signing. It passes that Signature to BiometricPrompt as the crypto object, so a successful
 * scan hands the unlocked Signature back to the BiometricCallback. If the key can't be loaded or
 * the Signature can't be initialised, the failure is logged and recorded through the settings
 * service, a toast is shown, and the callback receives ERROR_UNABLE_TO_PROCESS.
 * BiometricPromptCallback relays the prompt's events and removes the key pair on lockout.
 */
package com.briretia

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import security.biometric.AndroidBiometricKeyStore
import security.biometric.BiometricCallback
import com.briretia.commonbiz.R
import com.briretia.core.exception.BiometricsException
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import settings.MobileServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import timber.log.Timber

class BiometricPromptHandler : AndroidBiometricKeyStore() {
    override fun showBiometricPrompt(
        fragmentActivity: FragmentActivity,
        callback: BiometricCallback?,
    ) {
        // Every failure inside this block ends in onFailure. For example, a missing alias makes
        // getKey return null, and the cast to PrivateKey then throws.
        val cryptoObject = runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded before any entry can be read from it; it takes no
            // input stream.
            keyStore.load(null)
            val keyEntry = keyStore.getKey("atome_biometrics_key", null) as PrivateKey
            BiometricPrompt.CryptoObject(Signature.getInstance("SHA256withRSA").apply { initSign(keyEntry) })
        }.onFailure {
            Timber.e(it)
            val service: MobileServiceEntryPoint =
                EntryPointAccessors.fromApplication(
                    Utils.getApp().applicationContext,
                    MobileServiceEntryPoint::class.java
                )
            // The settings service is fetched from the application's Hilt component when it is
            // needed. The exception is tagged with the scene so the report shows where it came
            // from.
            service.settings.recordException(BiometricsException(it.message, it, mapOf("scene" to "showBiometricPrompt")))
        }.getOrNull()
        // No prompt is shown and the callback is told of the error, so the caller gets a result.
        if (cryptoObject == null) {
            ToastUtils.showToast(
                ViewUtils.getString(R.string.unable_to_turn_on_biometrics),
                ToastType.FAIL
            )
            callback?.onError(
                BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                ViewUtils.getString(R.string.unable_to_turn_on_biometrics)
            )
            return
        }
        // The main executor makes every callback below run on the main thread.
        val executor = ContextCompat.getMainExecutor(fragmentActivity)
        val biometricPrompt =
            BiometricPrompt(
                fragmentActivity,
                executor,
                BiometricPromptCallback(callback, this),
            )
        // A negative button text is required here, because only biometrics are allowed and device
        // credentials are not.
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(ViewUtils.getString(com.briretia.core.R.string.biometric_authentication))
                .setDescription(ViewUtils.getString(com.briretia.core.R.string.confirm_your_biometric_to_enable_it))
                .setNegativeButtonText(ViewUtils.getString(com.briretia.core.R.string.paylater_cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
        // Only strong biometrics can unlock a crypto object, which is why the authenticators are
        // limited to BIOMETRIC_STRONG.
        biometricPrompt.authenticate(promptInfo, cryptoObject)
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS; any other status, such as no hardware or nothing
     * enrolled, gives false.
     */
    override fun isBiometricAvailable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)

        return when (
            biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG,
            )
        ){
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    /**
     * Forwards each prompt event to the optional callback. With a null callback, events are
     * dropped, but lockout still deletes the key pair.
     */
    class BiometricPromptCallback(
        private val callback: BiometricCallback?,
        private val handler: BiometricPromptHandler,
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence,
        ) {
            super.onAuthenticationError(errorCode, errString)
            if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                // Too many failed attempts: discard the key pair
                handler.deleteKeyPair()
            }
            callback?.onError(errorCode, errString)
        }

        /**
         * This is called for each biometric that doesn't match while the prompt stays open, so it
         * can fire several times before a success or an error.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback?.onFailed()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // On success the signature is initialised and ready for signing; it is null only if
            // the result carries no crypto object.
            callback?.onSuccess(result.cryptoObject?.signature)
        }
    }
}
