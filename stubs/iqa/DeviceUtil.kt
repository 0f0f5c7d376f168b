// Stand-in for the IQA vendor SDK's device helper (the vendor library is not served): the locale its JNI bridge sends.
package ai.advance.sdk.global.iqa.lib.camera

import java.util.Locale

object DeviceUtil {
    @JvmStatic
    fun getLocale(): String = Locale.getDefault().toString()
}
