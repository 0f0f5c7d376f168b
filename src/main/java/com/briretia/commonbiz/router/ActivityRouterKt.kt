/*
 * Pairs an ARouter navigation with a result callback. navigateWithResult registers the block with
 * RouterCompat and tags the target intent with "_code_request". The started activity then calls
 * finishWithResult, which sets the normal activity result and also hands the data back to that
 * block.
 */
package com.briretia.commonbiz.router

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

fun Postcard.navigateWithResult(
    context: Activity,
    requestCode: Int,
    block: ((Intent?) -> Unit)?,
    callback: NavigationCallback?
) {
    if (block != null) {
        val ret = RouterCompat.getInstance()?.registerCallback(requestCode, block)
        if (ret != null && ret > 0) {
            this.withInt("_code_request", ret)
        }
    }

    this.navigation(context, requestCode, callback)
}

fun Activity.finishWithResult(resultCode: Int, data: Intent?) {
    this.setResult(resultCode, data)
    val requestCode = this.intent.getIntExtra("_code_request", -1)
    if (requestCode <= 0) {
        return
    }
    // 使用 Router 的方式回调。
    RouterCompat.getInstance()?.deliverResult(requestCode, data)
}
