/*
 * Sealed feedback type: a toast carrying only a message, or a dialog adding title and confirm
 * text.
 */
package com.briretia.paylater.moudle.paymentService

// 统一错误呈现的数据类型（Toast/Dialog）
sealed class PaymentFeedback(val message: String?) {
    class Toast2(message: String?) : PaymentFeedback(message)
    class Dialog2(val title: String, message: String?, val okText: String) : PaymentFeedback(message)
}
