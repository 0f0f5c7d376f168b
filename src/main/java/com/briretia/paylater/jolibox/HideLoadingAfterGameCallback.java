/*
 * Function1 adapter that passes its argument to b_2.a and returns hideLoadingAfterGame$lambda$1
 * called with null.
 */
package com.briretia.paylater.jolibox;

import kotlin.jvm.functions.Function1;

public final class HideLoadingAfterGameCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        android.support.v4.media.session.b_2.a(obj);
        return JoliBoxInitialActivity$initViewBinding$4.hideLoadingAfterGame$lambda$1(null);
    }
}
