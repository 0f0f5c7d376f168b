/*
 * Activity extension for the failure step; its body runs nothing.
 */
package com.briretia.paylater.moudle.kyc.ocr

fun VerifyIdentityActivity.handleFailedAction() {
}
