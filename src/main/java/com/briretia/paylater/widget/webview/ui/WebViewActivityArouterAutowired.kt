/*
 * Fills WebViewActivity.navArguments from the intent's "arguments" string extra, parsed by
 * ARouter's SerializationService; when no such service is registered, only an error is logged.
 */
package com.briretia.paylater.widget.webview.ui

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log

// ARouter finds this injector by class name, so the name has to stay as it is.
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up again on every inject call, so this only holds the most recent lookup.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than a WebViewActivity.
        val activity = target as WebViewActivity
        val service = serializationService
        if (service != null) {
            // A missing extra reaches parseObject as null, and the result then depends on the
            // service implementation.
            activity.navArguments = service.parseObject(
                activity.intent.getStringExtra("arguments"),
                object : TypeWrapper<WebViewActivity.Navigator.Arguments>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'arguments' in class 'WebViewActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
