/*
 * Supplies a Play Integrity StandardIntegrityManager for the e_2 interface, built from the
 * Application passed in at construction.
 */
package com.stripe.attestation

import android.app.Application
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager

internal class StandardIntegrityManagerProvider(
    private val appContext: Application,
) : e_2 {
    /**
     * Calls the factory on every invocation, because this class keeps no cached manager.
     */
    override fun a(): StandardIntegrityManager =
        IntegrityManagerFactory.createStandard(appContext)
}
