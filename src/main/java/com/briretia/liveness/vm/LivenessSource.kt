/*
 * Marks which liveness scenario applies, KYC or IVS, and is Serializable.
 */
package com.briretia.liveness.vm

import java.io.Serializable

enum class LivenessSource : Serializable {
    KYC,
    IVS
}
