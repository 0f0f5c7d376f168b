/*
 * Three process states, whose declaration order gives ordinals 0 to 2.
 */
package com.briretia.paylater.moudle.paymentService

enum class ProcessStatus {
    HANDLE_IVS,

    //显示选卡页
    SHOW_PAYMENT_METHOD_DIALOG,

    THREE_DS_FAILED
}
