/*
 * Supplies two kinds of key. One is a 32-character random string kept in the instance's preference
 * store under "data_encryption", which the storage helpers turn into AES key bytes. The other is
 * an AES key held in the Android Keystore under a caller-given alias. The string is created once
 * and then reused, and a Keystore key is generated only when no secret-key entry exists for the
 * alias.
 */
package app.storage2

import app.state.SdkInstance
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.random.asKotlinRandom

internal class EncryptionKeyProvider {

    /**
     * Generates a new AES key in the Android Keystore.
     */
    private fun generateAesKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES
        )

        val spec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(false)
            .build()

        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    /**
     * A missing or blank stored value triggers generation and storage, so every later call for the
     * instance returns the same string.
     */
    fun getEncryptionKey(context: Context, sdkInstance: SdkInstance): String {
        val preferenceStore = StorageProvider.getPreferenceStore(context, sdkInstance)
        var encKeyString = preferenceStore.getString("data_encryption", null)
        if (encKeyString.isNullOrBlank()) {
            encKeyString = generateRandomString()
            preferenceStore.putString("data_encryption", encKeyString)
        }
        return encKeyString
    }

    // 32 random code points in the range '0'..'z'
    private fun generateRandomString(): String {
        val random = SecureRandom().asKotlinRandom()
        // Each of the 32 values is a single-byte character in UTF-8, so toByteArray on the result
        // gives 32 bytes.
        val list = (32 downTo 1)
            .mapTo(ArrayList(32)) {
                random.nextInt(48, 123)
            }
        val buffer = StringBuffer(32)
        list.forEach {
            buffer.appendCodePoint(it)
        }
        return buffer.toString()
    }

    /**
     * Retrieves the AES encryption key from the Android Keystore,
     * or creates one if it doesn't exist.
     */
    fun getSecretKey(alias: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // An entry that is absent, or is not a secret-key entry, casts to null and leads to
        // generating a GCM, no-padding key under the alias.
        val entry = keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry

        return entry?.secretKey ?: generateAesKey(alias)
    }
}
