/*
 * Returns the available ID types from the shared bridge manager's ID type bridge.
 */
package com.briretia.paylater.moudle.kyc.ocr

import com.briretia.core.bridge.BridgeManager
import com.briretia.core.bridge.bean.IDType

fun VerifyIdentityActivity.getIdTypes(): List<IDType> {
    return BridgeManager.Companion.getInstance().getIdTypeBridge().getIdTypes()
}
