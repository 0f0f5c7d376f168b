/*
 * Picks the page resolver: ModulePageBuilder whenever the feature flag is set, else
 * CardPageResolver for CARD, CashPageResolver for CASH, and null for any other or null business
 * line.
 */
package com.briretia.paylater.moudle.kyc

/**
 * 页面解析器工厂
 * 根据业务线创建对应的转换器
 */
object PageResolverFactory {
    fun createResolver(businessLine: String?, withFeatureFlag: Boolean): ModuleTransferer? {
        return if (withFeatureFlag) {
            ModulePageBuilder(businessLine)
        } else {
            when (businessLine) {
                "CARD" -> CardPageResolver()
                "CASH" -> CashPageResolver()
                else -> null
            }
        }
    }
}
