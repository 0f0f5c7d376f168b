package com.briretia.payment.v1.bind.ui

import kotlinx.coroutines.flow.Flow

interface LinkBankTransitionHandler {
    /**
     * Kotlin suspend form: the result may come through the continuation.
     */
    suspend fun runTransition(
        sourcePage: LinkBankTransitionPage<*>,
        action: () -> Unit
    ): Flow<*>
}
