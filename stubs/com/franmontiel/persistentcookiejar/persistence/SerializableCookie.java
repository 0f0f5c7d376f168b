// Stand-in for PersistentCookieJar's SerializableCookie (JitPack-only library): turns an OkHttp cookie into a
// string to store and back. The string is the cookie's domain, a tab, and its Set-Cookie form; decode parses
// that form again for the domain. Null when a value can't be read back.
package com.franmontiel.persistentcookiejar.persistence;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SerializableCookie {
    public String encode(Cookie cookie) {
        if (cookie == null) return null;
        return cookie.domain() + "\t" + cookie;
    }

    public Cookie decode(String encoded) {
        if (encoded == null) return null;
        int tab = encoded.indexOf('\t');
        if (tab <= 0) return null;
        HttpUrl url = HttpUrl.parse("https://" + encoded.substring(0, tab) + "/");
        if (url == null) return null;
        return Cookie.parse(url, encoded.substring(tab + 1));
    }
}
