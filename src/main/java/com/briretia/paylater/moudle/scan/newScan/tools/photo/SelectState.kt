/*
 * Stages of SelectPhotoQr; isBusy compares them by declaration order.
 */
package com.briretia.paylater.moudle.scan.newScan.tools.photo

enum class SelectState {
    Processing,
    Crop,
    Ready
}
