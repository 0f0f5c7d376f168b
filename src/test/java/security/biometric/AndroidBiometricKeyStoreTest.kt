package security.biometric

import com.briretia.paylater.AppHostRunner
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class AndroidBiometricKeyStoreTest {

    /** Biometric key store: taken as IVSManager takes it; with no hardware key store the key pair is not made and counts as invalid. */
    @Test
    fun withoutAHardwareKeyStoreNoKeyIsMade() {
        val app = RuntimeEnvironment.getApplication()
        val keyStore = EntryPointAccessors.fromApplication(app, BiometricKeyStoreProvider::class.java).getKeyStore()
        assertNull(keyStore.createKeyPair())
        assertFalse(keyStore.isKeyPairValid())
    }
}
