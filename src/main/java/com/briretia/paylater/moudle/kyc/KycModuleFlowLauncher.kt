/*
 * Starts the KYC flow from a module list: it stores the modules in the engine's raw bundle, reads
 * the bury-point user info from that bundle, picks a page resolver by business line and feature
 * flag, and restores the engine's stack with the resolved pages.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.paylater.deeplink.toArrayList

/**
 * 应用层：协调模块数据的处理和页面解析器的使用
 * 职责：处理 CreditApplicationModule 列表，通过 ModuleTransferer 转换为 Page，最后调用 FlowEngine
 */
class KycModuleFlowLauncher {

    /**
     * 处理模块列表并启动流程
     * @param flowEngine 流程引擎
     * @param modules CreditApplicationModule 模块列表
     * @param withFeatureFlag 特性标志，决定使用哪个 ModuleTransferer
     */
    fun launchFlow(flowEngine: FlowEngine, modules: List<CreditApplicationModule>?, withFeatureFlag: Boolean) {
        if (modules.isNullOrEmpty()) {
            return
        }

        flowEngine.getRawBundle()?.apply {
            putSerializable("credit_application_module", modules.toArrayList())
        }
        val userInfoForBuryPoint = flowEngine.getRawBundle()
            ?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint

        val businessLine = userInfoForBuryPoint?.businessLine
        val pageResolver = PageResolverFactory.createResolver(businessLine, withFeatureFlag)

        // The scenario, not the business line, is passed as businessLine, and withLanding keeps
        // the interface's default; with no resolver the stack is restored with null.
        flowEngine.restoreStack(
            pageResolver?.transferModulesArrayToPages(
                modulesArray = arrayOf(modules),
                businessLine = userInfoForBuryPoint?.scenario
            )
        )
    }
}
