/*
 * Encrypts and decrypts protobuf Event messages with AES/CBC/PKCS5 padding, producing and
 * consuming hex strings. The key and IV are read lazily from the "keys" MMKV store on first use
 * and then reused for the life of the instance. Decryption accepts either a JSON rendering of an
 * event or its protobuf bytes, choosing by the shape of the decrypted text.
 */
package app.crypto

import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ConvertUtils
import proto.EventOuterClass
import app.storage3.MmkvManager

class EventCipher {

    /**
     * Read at most once per instance; a missing "AES256" entry gives an empty array, not null.
     */
    private val key: ByteArray by lazy {
        defaultKey()
    }

    private val iv: ByteArray by lazy {
        defaultIv()
    }

    private fun defaultIv(): ByteArray {
        return MmkvManager.getInstance().openMmkv("keys").getBytes("AESIV", ByteArray(0))
    }

    private fun defaultKey(): ByteArray {
        return MmkvManager.getInstance().openMmkv("keys").getBytes("AES256", ByteArray(0))
    }

    @JvmName("ivBytes")
    private fun getIv(): ByteArray {
        return iv
    }

    @JvmName("keyBytes")
    private fun getKey(): ByteArray {
        return key
    }

    /**
     * Returns null for a null event; a failed encryption, which the library reports as an empty
     * string, is thrown to the caller.
     */
    fun encrypt(event: EventOuterClass.Event?) =
        event?.runCatching {
            EncryptUtils.encryptAES2HexString(toByteArray(), getKey(), "AES/CBC/PKCS5PADDING", getIv())
                .ifEmpty { throw IllegalStateException("Event encryption failed") }
        }?.getOrThrow()

    fun decrypt(s: String?): EventOuterClass.Event? {
        return s?.let {
            // If the library returns null, the !! throws NullPointerException before any parsing
            // is tried.
            val decBytes = EncryptUtils.decryptHexStringAES(s, getKey(), "AES/CBC/PKCS5PADDING", getIv())!!
            String(decBytes, Charsets.UTF_8).runCatching {
                val decStr = this
                // Text wrapped in braces goes through Gson; anything else is parsed as protobuf
                // from the raw decrypted bytes.
                if (decStr.startsWith("{") && decStr.endsWith("}")) {
                    // JSON payload: if parsing fails, retry with the "unknownFields" key renamed
                    runCatching {
                        GsonUtils.fromJson(decStr, EventOuterClass.Event::class.java)
                    }.getOrElse {
                        GsonUtils.fromJson(decStr.replace("unknownFields", "test"), EventOuterClass.Event::class.java)
                    }
                } else {
                    EventOuterClass.Event.parseFrom(decBytes)
                }
            }.getOrElse {
                // Any parse failure is rethrown with the decrypted bytes as hex in the message and
                // the original error as its cause.
                throw Throwable(ConvertUtils.bytes2HexString(decBytes), it)
            }
        }
    }
}
