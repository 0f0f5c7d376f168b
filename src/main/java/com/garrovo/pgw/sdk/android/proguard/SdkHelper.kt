/*
 * Holds helpers used around SDK requests. ClientHelper checks, in a fixed order, that a request
 * can be attempted (callback, SDK instance, context, request object, network transport) and keeps
 * a client ID in SharedPreferences. PGWSDKParamsData holds raw parameter values and turns them
 * into a PGWSDKParams through the builder.
 */
package com.garrovo.pgw.sdk.android.proguard

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.helper.LogHelper
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams
import java.lang.ref.WeakReference
import java.util.UUID

object SdkHelper {
    const val DEFAULT_FLAGS = 0
    val TAG: String = SdkHelper::class.java.name

    object ClientHelper {
        /**
         * Returns true only when every check passes and the active network offers Wi-Fi, cellular
         * or Ethernet transport. The callback is checked first because every later failure is
         * reported through it. When the callback is missing, the problem is only logged. Every
         * other false result sends exactly one onFailure.
         */
        fun checkConnection(requestModel: Any?, callback: APIResponseCallback<*>?): Boolean {
            return if (callback == null) {
                LogHelper.e(TAG, "Callback unimplemented. Please implement callback.")
                false
            } else if (PGWSDK.instance.nullInstance) {
                callback.onFailure(Throwable("PGWSDK on null instance. Please reinitialize PGWSDK."))
                false
            } else if (PGWSDK.instance.getPGWSDKParams().context == null) {
                callback.onFailure(Throwable("Context cannot be null or empty. Please set the context."))
                false
            } else if (requestModel == null) {
                callback.onFailure(Throwable("Request object cannot be null. Please set create request object."))
                false
            } else {
                try {
                    // The Context is held in a WeakReference, so it can be cleared even when the
                    // reference itself is set. This extra check catches that case before the
                    // non-null assertions below.
                    if (PGWSDK.instance.getPGWSDKParams().context == null || PGWSDK.instance.getPGWSDKParams().context?.get() == null) {
                        callback.onFailure(Throwable("Failed to connect to server."))
                        return false
                    }
                    val connectivityManager = PGWSDK.instance.getPGWSDKParams().context!!.get()!!.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    val capabilities =
                        activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Only the transport type is checked, not whether the network is validated. A
                    // network with none of these three transports, or with no capabilities, counts
                    // as not connected.
                    val isConnected = capabilities != null && (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                    if (!isConnected) {
                        callback.onFailure(Throwable("Failed to connect to server."))
                    }
                    return isConnected
                } catch (e: Exception) {
                    LogHelper.e(e.message ?: "")
                    // Any exception, such as a reference cleared between the check and its use, is
                    // logged, reported once as a connection failure, and the method then returns
                    // false.
                    callback.onFailure(Throwable("Failed to connect to server."))
                }
                false
            }
        }


        /**
         * Returns the stored ID, or stores a new random UUID on first use. Re-reading right after
         * apply returns the new value because apply updates the in-memory preferences at once. If
         * storing fails, an unsaved UUID is returned, so the next call generates a different one.
         * An empty string comes back only if that fallback also fails.
         */
        fun getOrCreateClientId(sharedPreferences: SharedPreferences): String {
            val id =
                sharedPreferences.getString("PGW_SDK_CLIENT_ID", String()) ?: String()
            if (id.isEmpty()) {
                try {
                    sharedPreferences.edit().putString("PGW_SDK_CLIENT_ID", UUID.randomUUID().toString()).apply()
                } catch (e: Exception) {
                    LogHelper.e(SdkHelper.TAG, "Failed to generate client ID.")
                    // Fall back to an ID that is not stored
                    return try {
                        UUID.randomUUID().toString()
                    } catch (e: Exception) {
                        String()
                    }
                }
                return sharedPreferences.getString("PGW_SDK_CLIENT_ID", String()) ?: String()
            }
            return id
        }
    }

    data class PGWSDKParamsData(
        val context: WeakReference<Context>?,
        val apiEnvironment: APIEnvironment?,
        val clientId: String?,
        val locale: String?,
        val log: Boolean
    ) {
        /**
         * A null environment defaults to Production. A null or cleared context passes null to the
         * builder.
         */
        fun buildParams(): PGWSDKParams {
            return PGWSDKParamsBuilder(context?.get(), apiEnvironment ?: APIEnvironment.Production)
                .setClientId(clientId)
                .setLocale(locale)
                .setLog(log)
                .build()
        }
    }

}
