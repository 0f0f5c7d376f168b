/*
 * Provides the SerializationService that ARouter finds at "/service/json" to turn objects into
 * JSON strings and back, with every conversion delegated to GsonUtils.
 */
package com.briretia.commonbiz.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.briretia.core.utils.GsonUtils
import java.lang.reflect.Type

@Route(path = "/service/json")
class JsonServiceImpl : SerializationService {

    override fun init(context: Context?) {
    }

    /**
     * Null text returns null before clazz is touched, while a null clazz with non-null text throws
     * NullPointerException at the !!.
     */
    override fun <T : Any?> json2Object(text: String?, clazz: Class<T>?): T? {
        if (text == null) {
            return null
        }

        return GsonUtils.fromJson(text, clazz!!)
    }

    override fun object2Json(instance: Any?): String? {
        if (instance == null) {
            return null
        }
        return GsonUtils.toJson3(instance)
    }

    override fun <T : Any?> parseObject(text: String?, type: Type?): T? {
        if (text == null) {
            return null
        }
        return GsonUtils.fromJson(text, type!!)
    }
}
