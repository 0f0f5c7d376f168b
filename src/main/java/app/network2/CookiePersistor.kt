package app.network2

import okhttp3.Cookie

/**
 * Keeps the cookie jar's persistent cookies in [CookieCache] (the cookie_cached store), where the web
 * pages read them back.
 */
class CookiePersistor : com.franmontiel.persistentcookiejar.persistence.CookiePersistor {

    override fun loadAll(): List<Cookie> = CookieCache.getInstance().loadCookies()

    override fun saveAll(cookies: Collection<Cookie>) {
        cookies.forEach { CookieCache.getInstance().saveCookie(it) }
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        cookies.forEach { CookieCache.getInstance().removeCookie(it) }
    }

    override fun clear() {
        CookieCache.getInstance().clearCookies()
    }
}
