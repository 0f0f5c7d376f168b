/*
 * ARouter provider that keeps result callbacks keyed by request code and runs them when
 * finishWithResult delivers data; getInstance fetches the ARouter-managed instance from its route.
 */
package com.briretia.commonbiz.router

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.lang.ref.SoftReference
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/service/router-compat")
class RouterCompat : IProvider {

    companion object {
        fun getInstance(): RouterCompat = ARouter.getInstance().build("/service/router-compat").navigation() as RouterCompat
    }

    private val callbacks = mutableMapOf<Int, SoftReference<(Intent?) -> Unit>>()

    override fun init(context: Context?) {
    }

    /**
     * Returns requestCode on success and -1 for a null block or a non-positive code; registering
     * the same code again replaces the earlier callback.
     */
    fun registerCallback(requestCode: Int, block: ((Intent?) -> Unit)?): Int {
        return if (block == null || requestCode <= 0) {
            -1
        } else {
            callbacks[requestCode] = SoftReference(block)
            requestCode
        }
    }

    fun deliverResult(requestCode: Int, data: Intent?) {
        // delay 5 ms
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main thread 5 ms later and does nothing if the soft reference was
            // already cleared by the garbage collector; the entry is removed afterwards.
            callbacks[requestCode]?.get()?.invoke(data)
            callbacks.remove(requestCode)
        }, 5)
    }
}
