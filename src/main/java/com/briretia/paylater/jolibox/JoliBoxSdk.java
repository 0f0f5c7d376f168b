/*
 * Declares the operations a game SDK wrapper offers: distroy, init with a context and debug flag,
 * start, game over, auth and callback listeners, user id and locale updates.
 */
package com.briretia.paylater.jolibox;

import android.content.Context;

import java.util.Locale;

public interface JoliBoxSdk {

    void distroy();

    void init(Context context, boolean debug);

    void startJolibox();

    void gameOver();

    void setListener(joliboxsdk.AuthListener listener);

    void setCallbackListener(joliboxsdk.CallbackListener callbackListener);

    void setUserId(String userId);

    void updateLocale(Locale locale);

}
