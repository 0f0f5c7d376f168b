/*
 * Serializable tags for the kind of message: IVS or KYC.
 */
package com.briretia.commonbiz.router

import java.io.Serializable

enum class MessageType : Serializable {
    MESSAGE_TYPE_IVS,
    MESSAGE_TYPE_KYC
}
