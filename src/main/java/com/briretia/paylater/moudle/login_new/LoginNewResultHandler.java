/*
 * invoke hands its argument to b_2.a, then returns LoginHandler.create(null) whatever the input.
 */
package com.briretia.paylater.moudle.login_new;

import kotlin.jvm.functions.Function1;

public final class LoginNewResultHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        android.support.v4.media.session.b_2.a(o);
        return LoginHandler.create(null);
    }
}
