/*
 * Supplies the offline SDK with diversion data fetched for the current user, in place of the
 * default remote request.
 */
package com.briretia.paylater.weboffline

import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.utils.AppConfig
import com.briretia.offlinepackage.request.DefaultRemoteHandler
import com.briretia.offlinepackage.request.Request
import com.briretia.offlinepackage.request.Response
import java.io.IOException
import java.net.SocketException
import org.json.JSONException
import app.storage3.MmkvManager

class OfflineRemoteHandler : DefaultRemoteHandler() {
    private val webOfflineRepo: WebOfflineRepo = WebOfflineEntry.provideWebOfflineRepo()
    private val userRepo: UserRepo = WebOfflineEntry.provideUserRepo()

    @Throws(IOException::class, JSONException::class)
    override fun execute(request: Request): Response<*> {
        // In debug builds a stored switch can turn the check off, and it defaults to on. Release
        // builds always run the check.
        val enable = if (AppConfig.isDebug) MmkvManager.getInstance().openMmkv("_debug_info")
            .getBoolean("mmkvOfflineCheckUpdateEnable", true) else true
        // When the check is switched off, the SDK gets an empty map rather than an error.
        if (AppConfig.isDebug && !enable) return Response(emptyMap<String, Any>())
        // A null user info passes a null userId to the fetch.
        val userId = userRepo.getUserInfo()?.userId
        return runCatching {
            Response(
                webOfflineRepo.fetchOfflineDiversion(userId),
            )
        }.getOrElse {
            // While requestTimes is still below maxRetry, the failure is rethrown as a
            // SocketException. After that, the default handler's request is used instead.
            if (request.maxRetry > request.requestTimes) {
                throw SocketException("request DiverSion Data error")
            }
            super.execute(request)
        }
    }
}
