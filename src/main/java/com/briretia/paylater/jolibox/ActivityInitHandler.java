/*
 * Function1 adapter that keeps a JoliBoxInitialActivity; when invoked it passes its argument to
 * b_2.a and returns onConfigure$lambda$0 for that activity with null as the second argument.
 */
package com.briretia.paylater.jolibox;

import kotlin.jvm.functions.Function1;

public final class ActivityInitHandler implements Function1 {
    /**
     * Public and final, so the activity is fixed at construction.
     */
    public final JoliBoxInitialActivity activity;

    public ActivityInitHandler(JoliBoxInitialActivity jolibox) {
        this.activity = jolibox;
    }

    @Override
    public final Object invoke(Object obj) {
        JoliBoxInitialActivity activity = this.activity;
        android.support.v4.media.session.b_2.a(obj);
        return JoliBoxInitialActivity.onConfigure$lambda$0(activity, null);
    }
}
