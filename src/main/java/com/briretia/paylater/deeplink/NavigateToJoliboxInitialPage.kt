/*
 * Routes a deep link to the Jolibox initial page through ARouter and passes the link's subtype
 * along.
 */
package com.briretia.paylater.deeplink

import com.briretia.core.deeplink.DeepLinkInfo
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

internal fun navigateToJoliboxInitialPage(deepLinkInfo: DeepLinkInfo): Any? {
    // Null when the query or key is absent or the value is not a string, and it is passed on as
    // null.
    val joliboxType = deepLinkInfo.query?.get("subtype") as? String
    Timber.d("navigator " + "/path/jolibox_initial_page")
    return ARouter.getInstance()
        .build("/path/jolibox_initial_page")
        .withString("arg_jolibox_type", joliboxType)
        .navigation()
}
