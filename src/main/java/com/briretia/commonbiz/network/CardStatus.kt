package com.briretia.commonbiz.network

import androidx.annotation.Keep

/**
 * 申请时绑卡状态
 */
@Keep
enum class CardStatus {
    /** 无状态 */
    NONE,

    /** 系统验卡 */
    SYSTEM_CHECKING,

    /** 风控内部审核 */
    RISK_AUDIT,

    /** 三方渠道审核 */
    THIRD_AUDIT,

    /** 风控内部审核拒绝 */
    RISK_REJECT,

    /** 风控预审核拒绝 */
    PRE_RISK_REJECT,

    /** 三方渠道审核拒绝 */
    THIRD_REJECT,

    /** 申请通过 */
    APPLIED
}
