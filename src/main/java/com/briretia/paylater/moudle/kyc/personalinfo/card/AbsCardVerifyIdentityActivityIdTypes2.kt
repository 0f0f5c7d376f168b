/*
 * Builds, on each call, a fresh list of the country's configured ID types with two type codes
 * filtered out, and exposes it as a no-argument function.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.card

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType

internal object AbsCardVerifyIdentityActivityIdTypes2 :
    () -> List<@JvmSuppressWildcards IDType> {

    // All ID types except NATIONAL_ID and PRC_ID
    override fun invoke(): List<IDType> {
        val idTypes = BridgeConfig.instance.country.idTypes()
        val iterator = (idTypes as Iterable<IDType>).iterator()
        val destination = ArrayList<IDType>()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // The match is an exact, case-sensitive string comparison, and kept items stay in
            // their configured order.
            if (next.type != "NATIONAL_ID" && next.type != "PRC_ID") {
                destination.add(next)
            }
        }
        return destination
    }
}
