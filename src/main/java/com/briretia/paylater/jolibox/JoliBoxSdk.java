package com.briretia.paylater.jolibox;

import android.content.Context;

import java.util.Locale;

public interface JoliBoxSdk {

    /**
     * Kept as spelled; implementers must override distroy.
     */
    void distroy();

    void init(Context context, boolean debug);

    void startJolibox();

    void gameOver();

    void setListener(r2.a_2 listener);

    void setCallbackListener(r2.b_2 callbackListener);

    void setUserId(String userId);

    void updateLocale(Locale locale);

}
