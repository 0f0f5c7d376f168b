/*
 * Copies the "categoryId" and "title" string extras from the activity's intent into its fields. If
 * there are no extras or a key is missing, the existing field value stays.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the route extras "categoryId" and "title" into [OpsCategoryActivity].
 */
class `OpsCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        val substitute = target as OpsCategoryActivity
        substitute.categoryId=(substitute.intent.extras?.getString("categoryId", substitute.categoryId) ?: substitute.categoryId)
        substitute.title=(substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title)
    }
}
