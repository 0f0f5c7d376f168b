package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.R
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.utils.DeviceIds
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.utils.LoginAnalytics
import com.blankj.utilcode.util.Utils
import com.moe.pushlibrary.MoEHelper
import router.Router
import timber.log.Timber

private class FetchUserInfoSuccessHandler(
    private val fragment: LoginFragment,
    private val isFirstLogin: String?,
) : suspend (UserInfo?) -> Unit {
    override suspend fun invoke(info: UserInfo?) {
        LoadingDialogUtils.dismiss()
        fragment.firebaseToken.updateToken()
        // Only the exact string "True" counts as a first login; null, "true" or any other value is
        // treated as a returning login.
        if (isFirstLogin == "True") {
            fragment.appsFlyer.trackEvent(Utils.getApp(), "Register_Success")
        }

        // Success is tracked even when info is null, in which case userId is sent as null.
        LoginAnalytics.trackLogin(
            loginResult = true,
            isFirstLogin = isFirstLogin,
            userId = info?.userId,
        )

        info?.userId?.let {
            MoEHelper.getInstance(Utils.getApp()).d(it)
        }

        MoEHelper.getInstance(Utils.getApp()).e("adid", DeviceIds.getAdid())
        MoEHelper.getInstance(Utils.getApp()).e("uuid", DeviceIds.getUuid())
        // The same "True" check picks the first-login source over the regular login source.
        fragment.deviceInfoService.syncDeviceInfo(if (isFirstLogin == "True") DeviceInfoService.firstLoginSource() else DeviceInfoService.loginSource())
        Timber.d("navigator /path/main")
        // deepLink and EntrySourcePageName are passed on from the launching intent; missing extras
        // travel as null.
        Router.getInstance().build("/path/main")
            .withString("deepLink", fragment.activity?.intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
            .navigation(fragment.activity)
        // Finishing after navigation removes the login screen from the back stack.
        fragment.activity?.finish()
        ToastUtils.show(R.string.login_success, ToastType.SUC)
    }
}
