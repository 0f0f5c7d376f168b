/*
 * Serializable enum naming two liveness flow origins, KYC and IVS.
 */
package com.briretia.liveness.base

import java.io.Serializable

enum class LivenessSource : Serializable {
    KYC, IVS
}
