/*
 * Display modes that drive QrActionGroup's visible layouts and show events.
 */
package com.briretia.paylater.moudle.scan.newScan.widget

enum class State {
    None, // 啥也没有
    SelectPhoto, // 只有选图片
    SelectPhotoWithPaymentCodeActive, // 有选图片和已激活支付码
    SelectPhotoWithPaymentCodeInactive, // 有选图片和未激活支付码
}
