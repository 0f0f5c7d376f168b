package com.briretia.paylater

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.security.keystore.KeyGenParameterSpec
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Stand-in for the phone's key store and fingerprint sensor, which the host gives the app (as it gives the system
 * WebView and the cameras): the key store as the JCA provider "AndroidKeyStore" (its KeyStore and its RSA
 * KeyPairGenerator, which takes the app's KeyGenParameterSpec and makes software RSA keys with a self-signed
 * certificate, kept in memory for the run), a sensor with a finger enrolled (strong biometrics), and the user's finger
 * on it while the app's biometric prompt shows.
 */
object PhoneBiometrics {

    /** Puts the key store and the enrolled sensor on the emulated phone (a key store of an earlier start is replaced). */
    fun install() {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(PhoneKeyStore())
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
    }

    /**
     * The user's finger on the sensor while the system's biometric prompt shows over [activity]: the enrolled finger
     * authenticates, and the system hands the prompt's callback the crypto object the app gave it (its key store
     * Signature, now allowed to sign), as the device does; another finger is one failed try, after which the prompt
     * stays for another. False while no prompt shows.
     */
    fun finger(activity: Activity, enrolled: Boolean): Boolean {
        val prompt = ShadowBiometricPrompt.getCurrentPrompt() ?: return false
        println("Prompt: ${prompt.title} (${prompt.description})")
        if (!enrolled) {
            ShadowBiometricPrompt.failCurrentSessionOnce()
            println("Prompt: Not recognized. Try again.")
            return true
        }
        // the crypto object the app passed to androidx.biometric's BiometricPrompt, which it keeps in its view model
        val given = ReflectionHelpers.callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject?>(
            ViewModelProvider(activity as FragmentActivity)[BiometricViewModel::class.java], "getCryptoObject")
        val crypto = given?.signature?.let { BiometricPrompt.CryptoObject(it) }
        val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback")
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
        ReflectionHelpers.getField<Executor>(session, "executor").execute { callback.onAuthenticationSucceeded(result) }
        println("Prompt: Authenticated")
        return true
    }
}

/** The phone's key store as the JCA provider "AndroidKeyStore": what its RSA KeyPairGenerator makes, its KeyStore holds. */
class PhoneKeyStore : Provider("AndroidKeyStore", "1.0", "the phone's key store: software RSA keys kept in memory") {

    private class Entry(val keys: KeyPair, val certificate: X509Certificate, val created: Date)

    private val held = ConcurrentHashMap<String, Entry>()

    init {
        putService(object : Provider.Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Provider.Service(this, "KeyPairGenerator", "RSA", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    inner class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
            require(stream == null) { "the phone's key store is loaded with no stream" }
        }

        override fun engineContainsAlias(alias: String?): Boolean = held.containsKey(alias)
        override fun engineGetKey(alias: String?, password: CharArray?): Key? = held[alias]?.keys?.private
        override fun engineGetCertificate(alias: String?): Certificate? = held[alias]?.certificate
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = held[alias]?.let { arrayOf<Certificate>(it.certificate) }
        override fun engineGetCreationDate(alias: String?): Date? = held[alias]?.created
        override fun engineDeleteEntry(alias: String?) {
            held.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(held.keys.toList())
        override fun engineSize(): Int = held.size
        override fun engineIsKeyEntry(alias: String?): Boolean = held.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = held.entries.firstOrNull { it.value.certificate == cert }?.key
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) {
            throw KeyStoreException("keys come from the key store's own generator")
        }

        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) {
            throw KeyStoreException("keys come from the key store's own generator")
        }

        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) {
            throw KeyStoreException("keys come from the key store's own generator")
        }

        override fun engineStore(stream: OutputStream?, password: CharArray?) {
            throw UnsupportedOperationException("the phone's key store can't be written out")
        }
    }

    inner class Generator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) {
            throw InvalidParameterException("the key store makes a key from a KeyGenParameterSpec, which names its alias")
        }

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed, not $params")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val rsa = spec.algorithmParameterSpec as? RSAKeyGenParameterSpec
                ?: RSAKeyGenParameterSpec(spec.keySize.takeIf { it > 0 } ?: 2048, RSAKeyGenParameterSpec.F4)
            // the JDK's own RSA: this provider is added after it
            val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(rsa) }.generateKeyPair()
            held[spec.keystoreAlias] = Entry(keys, certificate(spec, keys), Date())
            return keys
        }
    }

    /** A self-signed X.509 certificate of the key with the spec's subject, serial number and validity. */
    private fun certificate(spec: KeyGenParameterSpec, keys: KeyPair): X509Certificate {
        val algorithm = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
        val subject = X500Name.getInstance(spec.certificateSubject.encoded)
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(spec.certificateSerialNumber))
            setSignature(algorithm)
            setIssuer(subject)
            setSubject(subject)
            setStartDate(Time(spec.certificateNotBefore))
            setEndDate(Time(spec.certificateNotAfter))
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.public.encoded))
        }.generateTBSCertificate()
        val signed = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update(tbs.encoded)
            sign()
        }
        val der = DERSequence(arrayOf<ASN1Encodable>(tbs, algorithm, DERBitString(signed))).encoded
        return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
    }
}
