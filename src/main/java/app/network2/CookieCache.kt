/*
 * Persists OkHttp cookies in an MMKV store named cookie_cached, one serialized entry per cookie,
 * behind a lazily created shared instance. Keys combine scheme, domain, path and name. Saving a
 * cookie with the same four values overwrites the earlier entry, and removal finds an entry by
 * rebuilding that key.
 */
package app.network2

import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import com.tencent.mmkv.MMKV
import okhttp3.Cookie
import app.storage3.MmkvManager

class CookieCache private constructor() {
    private val store: MMKV = MmkvManager.getInstance().openMmkv("cookie_cached")

    companion object {
        @Volatile
        private var instance: CookieCache? = null

        fun getInstance(): CookieCache {
            // Double-checked locking: the @Volatile field lets the unlocked first read see a fully
            // built instance, and the second check inside the lock stops two threads from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: CookieCache().also {
                    instance = it
                }
            }
        }
    }

    private fun cookieKey(cookie: Cookie): String {
        val scheme = if (cookie.secure) "https" else "http"
        return "$scheme://${cookie.domain}${cookie.path}|${cookie.name}"
    }

    fun saveCookie(cookie: Cookie) {
        val encoder = SerializableCookie()
        // A cookie whose encoding yields null is not stored.
        val encoded = encoder.encode(cookie) ?: return
        // key 命名：协议://domain path|name
        store.encode(cookieKey(cookie), encoded)
    }

    fun clearCookies() {
        store.clearAll()
    }

    fun loadCookies(): MutableList<Cookie> {
        val cookies = mutableListOf<Cookie>()
        val allKeys = store.allKeys() ?: return cookies
        for (key in allKeys) {
            val serialized = store.decodeString(key) ?: continue
            val cookie = SerializableCookie().decode(serialized)!!
            cookies.add(cookie)
        }
        return cookies
    }

    fun removeCookie(cookie: Cookie) {
        store.remove(cookieKey(cookie))
    }
}
