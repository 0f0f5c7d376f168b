/*
 * Selects which photo a retake request targets: the front, the back, or both together.
 */
package com.briretia.paylater.moudle.kyc.newocr.contract

enum class RetakeType {
    FRONT,
    BACK,
    ALL
}
