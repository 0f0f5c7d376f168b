/*
 * Manages one RSA signing key pair stored under the alias "atome_biometrics_key" in the Android
 * keystore. createKeyPair generates the pair only when the alias is absent and returns the public
 * key in Base64. isKeyPairValid checks that the alias exists, that the certificate is within its
 * dates, and that the private key can still start a signature. deleteKeyPair removes the entry.
 * Each method loads the keystore itself, so the stored entry is their only shared state. Failures
 * in create and validate are logged and recorded as a BiometricsException with a scene tag, while
 * delete only returns false.
 */
package security.biometric

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.briretia.core.exception.BiometricsException
import com.blankj.utilcode.util.Utils
import settings.MobileServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.spec.RSAKeyGenParameterSpec
import timber.log.Timber

abstract class AndroidBiometricKeyStore : BiometricService {
    /**
     * 创建密钥对，并获取 PublicKey
     * @return PublicKey 的 Base64 字符串
     */
    override fun createKeyPair(): String? {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // A null result covers both an existing key and a failure, so this method cannot
            // return the public key of a key created earlier.
            if (keyStore.containsAlias("atome_biometrics_key")) {
                //如果已经创建过，就不要重复创建RSA Key
                return null
            }

            val keySpec =
                KeyGenParameterSpec.Builder(
                    "atome_biometrics_key",
                    KeyProperties.PURPOSE_SIGN
                )
                    .apply {
                        setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                        // PKCS#1 padding and SHA-256 match the "SHA256withRSA" signature that
                        // isKeyPairValid initialises.
                        setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        setDigests(KeyProperties.DIGEST_SHA256)
                        setUserAuthenticationRequired(true)
                        // Enrolling a new biometric permanently invalidates the key;
                        // isKeyPairValid notices this when initSign throws.
                        setInvalidatedByBiometricEnrollment(true)
                        // On API 30 and later, a timeout of 0 with strong biometrics requires
                        // authentication for every use. Older versions get the same per-operation
                        // behaviour from a duration of -1.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                            setUserAuthenticationParameters(
                                0,
                                KeyProperties.AUTH_BIOMETRIC_STRONG
                            )
                        } else {
                            setUserAuthenticationValidityDurationSeconds(-1)
                        }
                    }.build()
            val kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            kpg.initialize(keySpec)
            val loadedKeyPair = kpg.generateKeyPair()
            // NO_WRAP keeps the encoded public key on one line with no newline characters.
            return Base64.encodeToString(loadedKeyPair.public.encoded, Base64.NO_WRAP)
        } catch (e: Throwable) {
            Timber.e(e)
            val applicationContext = Utils.getApp().applicationContext
            // Settings are reached through a Hilt entry point on the application context, and the
            // exception is recorded under the scene "createKeyPairAndGetPublicKey".
            EntryPointAccessors.fromApplication(applicationContext, MobileServiceEntryPoint::class.java).settings.recordException(
                BiometricsException(
                    e.message,
                    e,
                    mapOf("scene" to "createKeyPairAndGetPublicKey")
                )
            )
            return null
        }
    }

    /**
     * 验证密钥是否可用
     */
    override fun isKeyPairValid(): Boolean {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            //没创建，验证是false
            if (!keyStore.containsAlias("atome_biometrics_key")) {
                return false
            }
            //检查证书是否过期
            val cert = keyStore.getCertificate("atome_biometrics_key")
            // A certificate that is not X509 counts as expired. The comparisons are strict, so the
            // exact boundary milliseconds also fail.
            val isNotExpired = cert is X509Certificate && run {
                val start = cert.notBefore
                val end = cert.notAfter
                val now = System.currentTimeMillis()
                now > start.time && now < end.time
            }

            //用户重新录入生物数据后，密钥失效的例外场景
            val privateKey = keyStore.getKey("atome_biometrics_key", null) as PrivateKey
            val signature = Signature.getInstance("SHA256withRSA")
            signature.initSign(privateKey)
            // Even when initSign succeeds, an expired certificate still gives false.
            return isNotExpired
        } catch (e: Throwable) {
            Timber.e(e)
            val applicationContext = Utils.getApp().applicationContext
            EntryPointAccessors.fromApplication(applicationContext, MobileServiceEntryPoint::class.java).settings.recordException(
                BiometricsException(
                    e.message,
                    e,
                    mapOf("scene" to "isKeyPairValid")
                )
            )
            return false
        }
    }

    /**
     * 删除密钥对
     */
    override fun deleteKeyPair() : Boolean {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry("atome_biometrics_key")
            return true
        } catch (e: Throwable) {
            // Unlike the other methods, a delete failure is neither logged nor recorded.
            return false
        }
    }

}
