/*
 * Builds a token for a Payload: a Base64 JSON header naming the key id, a dot, then the payload
 * encrypted to a fixed EC public key for the chosen environment. The constructor picks the key,
 * then registers the BouncyCastle provider. encryptWithEcdh decodes the server key and agrees a
 * secret with a fresh ephemeral key. It hashes that secret into an AES-GCM key and nonce, and puts
 * the ephemeral point in front of the ciphertext. Errors are swallowed and leave an empty part in
 * the token.
 */
package com.garrovo.pgw.sdk.android.securepay

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Security
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject

@OptIn(ExperimentalEncodingApi::class)
class SecurePaySDK(
    apiEnvironment: APIEnvironment,
) {
    /**
     * first is the key id sent in the header; second is the Base64 uncompressed EC point used for
     * encryption. It is set before init runs because Kotlin runs initializers in declaration
     * order.
     */
    private val keyInfo: Pair<String, String> = selectKeyInfo(apiEnvironment)

    init {
        registerProvider()
    }

    /**
     * Any failure, from Base64 decoding to encryption, returns an empty string, so the token then
     * ends with a bare dot.
     */
    private fun encryptPayload(payload: Payload): String {
        try {
            val keyBytes = Base64.decode(keyInfo.second)
            val payloadBytes = payload.build().toByteArray()
            val encryptedPayload = encryptWithEcdh(keyBytes, payloadBytes)
            return Base64.encode(encryptedPayload)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Expects a 0x04 byte followed by X and Y of equal length. A 65-byte input gives 32-byte
     * coordinates and secp256r1; a 97-byte input gives 48-byte coordinates and secp384r1.
     */
    private fun decodePublicKey(publicKeyBytes: ByteArray): ECPublicKey {
        // Check if the encoding is an uncompressed point
        require(publicKeyBytes[0].toInt() == 4) { "Invalid encoding, no uncompressed point indicator" }

        val keyLength = (publicKeyBytes.size - 1) / 2

        val curveSpecName = when (keyLength * Byte.SIZE_BITS) {
            256 -> "secp256r1"
            384 -> "secp384r1"
            else -> throw IllegalArgumentException("Invalid encoding, not the correct size")
        }

        val parameters = AlgorithmParameters.getInstance("EC")
        parameters.init(ECGenParameterSpec(curveSpecName))

        // Sign value 1 reads each coordinate as an unsigned big-endian number.
        val xCoordinate = BigInteger(1, publicKeyBytes.copyOfRange(1, keyLength + 1))
        val yCoordinate = BigInteger(1, publicKeyBytes.copyOfRange(keyLength + 1, publicKeyBytes.size))

        val ecParameterSpec = parameters.getParameterSpec(ECParameterSpec::class.java)
        val ecPublicKeySpec = ECPublicKeySpec(ECPoint(xCoordinate, yCoordinate), ecParameterSpec)
        val keyFactory = KeyFactory.getInstance("EC")

        return keyFactory.generatePublic(ecPublicKeySpec) as ECPublicKey
    }

    /**
     * Encodes {version, kid} as Base64 JSON; an exception leaves the header empty.
     */
    private fun buildHeader(): String {
        var encodedHeader = ""
        try {
            val headerMap = mapOf(
                "version" to "2.1.0",
                "kid" to keyInfo.first
            )
            val headerString = JSONObject(headerMap).toString()
            val headerBytes = headerString.toByteArray()
            encodedHeader = Base64.encode(headerBytes)

        } catch (_: Exception) {
        }
        return encodedHeader
    }

    /**
     * Maps the environment to a key id, then looks up the matching public key; if nothing matches,
     * both halves are empty strings.
     */
    private fun selectKeyInfo(environment: APIEnvironment): Pair<String, String> {
        val kid = if (environment == APIEnvironment.Sandbox) {
            "sandbox_04a5cb3db06506567c515ffb2e6a5ea0"
        } else {
            "prod_41d63f00b929e277aa3f4cf318ebb4f7"
        }
        return listOf(
            Pair(
                "prod_41d63f00b929e277aa3f4cf318ebb4f7",
                "BFX4sXH/puW01WIFfHa9d47LbYt1wmbi1MSoTumh76Xk1Gsx7/byrNEMeWmnr9jQW4qT15KMibYWt2mD7c6SjPE="
            ),
            Pair(
                "sandbox_04a5cb3db06506567c515ffb2e6a5ea0",
                "BC4vLAAxJeCcbhx/8Q52oLZxBa/juue9Yv/KDiirx7kHAha6wAHmbX7D3h//ellIzxfzmSoGJiJ2q75TqpymAx0="
            )
        ).find {
            it.first == kid
        } ?: Pair("", "")
    }

    /**
     * Each call makes a new key pair on the remote key's curve, so the same data encrypts to
     * different output every time.
     */
    private fun encryptWithEcdh(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
        val remotePublicKey = decodePublicKey(publicKeyBytes)

        val keyPairGenerator = KeyPairGenerator.getInstance(remotePublicKey.algorithm)
        keyPairGenerator.initialize(remotePublicKey.params)
        val keyPair = keyPairGenerator.generateKeyPair()

        val keyAgreement = KeyAgreement.getInstance("ECDH")
        keyAgreement.init(keyPair.private)
        keyAgreement.doPhase(remotePublicKey, true)
        val sharedSecret = keyAgreement.generateSecret()

        val ephemeralPublicKeyBytes = encodePublicKey(keyPair.public as ECPublicKey)

        // The hash input is the shared secret, a 32-bit big-endian counter of 1, then the
        // ephemeral point; SHA-256 turns it into 32 bytes.
        val secretKeyInput = sharedSecret + byteArrayOf(0, 0, 0, 1) + ephemeralPublicKeyBytes

        val digest = MessageDigest.getInstance("SHA-256")
        val keyMaterial = digest.digest(secretKeyInput)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Bytes 0–15 become the AES-128 key and bytes 16–31 the GCM nonce; doFinal appends the
        // 128-bit tag to the ciphertext.
        val secretKeySpec = SecretKeySpec(keyMaterial.copyOfRange(0, 16), "AES")

        val gcmParameterSpec = GCMParameterSpec(128, keyMaterial.copyOfRange(16, 32))

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec)
        val ciphertext = cipher.doFinal(data)

        // The output is the ephemeral point (65 bytes on P-256), followed by the ciphertext and
        // tag.
        return ephemeralPublicKeyBytes + ciphertext
    }

    private fun encodePublicKey(publicKey: ECPublicKey): ByteArray {
        // The length comes from the bit size of the group order: 256 bits gives 32 bytes per
        // coordinate and a 65-byte result.
        val fieldSizeInBytes = (publicKey.params.order.bitLength() + 7) / 8
        val encoded = ByteArray(1 + 2 * fieldSizeInBytes)
        encoded[0] = 4 // Uncompressed point indicator

        // Encode X coordinate
        val xBytes = publicKey.w.affineX.toByteArray()
        // BigInteger.toByteArray drops leading zeros and may add a zero sign byte. Shorter values
        // are right-aligned in the zero-filled array; a 33-byte value for a 32-byte field loses
        // its sign byte.
        if (xBytes.size <= fieldSizeInBytes) {
            System.arraycopy(xBytes, 0, encoded, 1 + fieldSizeInBytes - xBytes.size, xBytes.size)
        } else if (xBytes.size == fieldSizeInBytes + 1 && xBytes[0].toInt() == 0) {
            System.arraycopy(xBytes, 1, encoded, 1, fieldSizeInBytes)
        } else {
            throw IllegalStateException("x value is too large")
        }

        // Encode Y coordinate
        val yBytes = publicKey.w.affineY.toByteArray()
        val yOffset = 1 + fieldSizeInBytes
        // Same alignment as X, starting after the X field.
        if (yBytes.size <= fieldSizeInBytes) {
            System.arraycopy(yBytes, 0, encoded, yOffset + fieldSizeInBytes - yBytes.size, yBytes.size)
        } else if (yBytes.size == fieldSizeInBytes + 1 && yBytes[0].toInt() == 0) {
            System.arraycopy(yBytes, 1, encoded, yOffset, fieldSizeInBytes)
        } else {
            throw IllegalStateException("y value is too large")
        }

        return encoded
    }

    /**
     * Removes BouncyCastle and adds it again, so a new instance is installed for each SDK. The
     * returned position, or Unit after a swallowed exception, is not used by init.
     */
    private fun registerProvider(): Any {
        return try {
            val providerName = BouncyCastleProvider.PROVIDER_NAME
            Security.removeProvider(providerName)
            Security.addProvider(BouncyCastleProvider())
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the header and the encrypted payload on each call and joins them with a dot.
     */
    fun token(payload: Payload): String {
        return buildHeader() + "." + encryptPayload(payload)
    }
}
