/*
 * Thin accessors over android.os.Build for the SDK level, device, manufacturer, model, OS release
 * and product strings.
 */
package app.core.util

import android.os.Build

internal object DeviceInfoUtils {

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    fun getDevice(): String = Build.DEVICE

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    fun getOsRelease(): String = Build.VERSION.RELEASE

    fun getProduct(): String = Build.PRODUCT
}
