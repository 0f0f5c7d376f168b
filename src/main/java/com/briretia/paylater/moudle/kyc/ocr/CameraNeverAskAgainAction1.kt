/*
 * Extension on the activity whose body runs nothing when called.
 */
package com.briretia.paylater.moudle.kyc.ocr

fun VerifyIdentityActivity.cameraNeverAskAgainAction() {
}
