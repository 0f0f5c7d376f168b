/*
 * Adds device and locale headers to each outgoing request. It sends the same user-agent string
 * under both user-agent and x-user-agent, the device and advertising ids, and Accept-Language from
 * the bridge config locale. header() replaces any existing value of the same name rather than
 * appending another.
 */
package app.network2

import android.app.Application
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.utils.DeviceInfo2
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(private val application: Application) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            proceed(request().newBuilder().apply {
                header("user-agent", DeviceInfo2.getUserAgent(application))
                header("x-user-agent", DeviceInfo2.getUserAgent(application))
                header("Device-Id", DeviceInfo2.getUuid())
                header("Advertising-Id", DeviceInfo2.getAdid())
                header("Accept-Language", BridgeConfig.getInstance().commonConfig.getLocale().toLocaleTag())
            }.build())
        }
    }
}
