/*
 * Serializable credit status snapshot with four nullable fields and three non-null Boolean flags;
 * convertToMap turns every field into a map keyed by its property name.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class CreditInfoNewFlow(
    var status: String? = null,
    var isOverdue: Boolean? = null, // 判断用户是否有账单逾期未处理 false 没有逾期 true 逾期
    var expireTime: Long? = null,
    var currentUserInfoLevel: String? = null,
    val hasUnpaidBills: Boolean = false, // 是否有unpaid的账单， true有 false没有
    val kycUpgradeAvailable: Boolean = false,
    val returnKycAvailable: Boolean = false,
): Serializable {
    /**
     * Always yields seven entries; nullable fields such as isOverdue go in as null, while the
     * three Boolean flags default to false and are never null.
     */
    fun convertToMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("status", status)
            put("isOverdue", isOverdue)
            put("expireTime", expireTime)
            put("currentUserInfoLevel", currentUserInfoLevel)
            put("hasUnpaidBills", hasUnpaidBills)
            put("kycUpgradeAvailable", kycUpgradeAvailable)
            put("returnKycAvailable", returnKycAvailable)
        }
    }
}
