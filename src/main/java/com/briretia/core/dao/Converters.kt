/*
 * Converts protobuf Event values to and from AES/CBC hex strings for Room storage, with the key
 * and IV read lazily from the MMKV store named "keys". Null passes through as null in both
 * directions, and decoding accepts either JSON text or protobuf bytes inside the ciphertext.
 */
package com.briretia.core.dao

import androidx.room.TypeConverter
import com.briretia.core.utils.JsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import proto.EventOuterClass.Event
import app.storage3.MmkvManager

class Converters {

    /**
     * 读取 aesKey
     */
    private val aesKeyLazy: ByteArray by lazy {
        MmkvManager.getInstance().openMmkv("keys").decodeBytes("AES256", byteArrayOf())
    }

    /**
     * 读取 aesIv
     */
    private val aesIvLazy: ByteArray by lazy {
        MmkvManager.getInstance().openMmkv("keys").decodeBytes("AESIV", byteArrayOf())
    }

    private fun getAesKey() = aesKeyLazy

    private fun getAesIv() = aesIvLazy

    @TypeConverter
    fun encryptEvent(value: Event?): String? {
        if (value == null) return null
        // 加密存储
        val aes256 = runCatching {
            // Any encryption error is rethrown to the caller.
            EncryptUtils.encryptAES2HexString(value.toByteArray(), getAesKey(), "AES/CBC/PKCS5PADDING", getAesIv())
        }.getOrThrow()
        return aes256
    }

    @TypeConverter
    fun decryptEvent(value: String?): Event? {
        if (value == null) return null
        // Decryption runs outside runCatching, so its errors reach the caller directly without the
        // plaintext-carrying wrapper below.
        val decryptBase64AES = EncryptUtils.decryptHexStringAES(value, getAesKey(), "AES/CBC/PKCS5PADDING", getAesIv())
        // 解密
        val result = runCatching {
            val decodeStr = String(decryptBase64AES)
            // JSON 格式先直接解析，失败后把 unknownFields 替换掉再解析；否则按 protobuf 解析
            val result = if (decodeStr.startsWith("{") && decodeStr.endsWith("}")) {
                runCatching {
                    JsonUtils.fromJson(decodeStr, Event::class.java)
                }.getOrElse {
                    JsonUtils.fromJson(decodeStr.replace("unknownFields", "test"), Event::class.java)
                }
            } else {
                Event.parseFrom(decryptBase64AES)
            }
            result
        }
        // The rethrown Throwable carries the decrypted plaintext as its message and the parse
        // error as its cause.
        if (result.isFailure) {
            // 往上抛出
            throw Throwable(ConvertUtils.bytes2String(decryptBase64AES), result.exceptionOrNull())
        } else {
            return result.getOrNull()
        }
    }
}
