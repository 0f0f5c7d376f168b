package com.briretia.paylater.datacollect.data

import android.content.Context
import android.location.Location

/**
 * The flavor's location handler. The store builds use the Play or Huawei fused client
 * (GmsLocationHandler, HWLocationHandler); their location libraries are not in this build, so the
 * platform handler answers here.
 */
class LocationHandlerFactory {
    fun createHandler(context: Context, callback: (Location?) -> Unit): ILocationHandler =
        NativeLocationHandler(context, callback)
}
