package api;

import app.network2.CookieApiFactory;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;

/**
 * Assisted factory of CookieApiFactory: the component supplies the context, the client holder and
 * the contract page data, the caller the cookie jar (JoliBoxInitialActivity passes its ApiFactory's).
 */
public interface OAuthApiAssistedFactory {
    CookieApiFactory create(PersistentCookieJar cookieJar);
}
