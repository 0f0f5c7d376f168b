package com.briretia.payment.v1.bind.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface LinkBankTransitionHandler {
    /**
     * Kotlin suspend form: the result may come through the continuation.
     */
    Object runTransition(
            LinkBankTransitionPage sourcePage,
            Function0 action,
            Continuation continuation);
}
