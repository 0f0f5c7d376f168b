/*
 * Forwards each ARouter navigation event to an optional wrapped callback. Subclasses can override
 * single events and call super to keep the delegate notified, and with no delegate the events are
 * dropped.
 */
package com.briretia.commonbiz.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

abstract class DelegatingNavigationCallback(private val delegate: NavigationCallback? = null) :
    NavigationCallback {

    override fun onArrival(postcard: Postcard?) {
        delegate?.onArrival(postcard)
    }

    override fun onFound(postcard: Postcard?) {
        delegate?.onFound(postcard)
    }

    override fun onInterrupt(postcard: Postcard?) {
        delegate?.onInterrupt(postcard)
    }

    override fun onLost(postcard: Postcard?) {
        delegate?.onLost(postcard)
    }
}
