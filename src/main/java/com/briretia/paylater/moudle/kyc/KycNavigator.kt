package com.briretia.paylater.moudle.kyc

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.commonbiz.utils.flows.StartIntent
import com.briretia.core.bridge.bean.RouterType
import com.blankj.utilcode.util.ActivityUtils
import flowengine.ActivityComponent
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

class KycNavigator : ActivityComponent {
    override fun navigate(
        activity: Activity,
        pagePath: String,
        flowDataKey: String,
        pageId: String,
        addBackPoint: Boolean
    ) {
        // The back point is started from the top activity, not from the activity parameter.
        val currentActivity = ActivityUtils.getTopActivity()
        // Back points need a FragmentActivity; otherwise the router path is used, which never
        // passes KEY_IS_ADD_BACK_POINT.
        if (addBackPoint && currentActivity is FragmentActivity) {
            // True whenever the current back point is anything other than the home path.
            val isChildFrame = BackPointMKManager.getCurrent() != BackPointMKManager.homePath
            val bundle = bundleOf(
                "flow_data_key" to flowDataKey,
                "flow_engine_page_id" to pageId,
                "KEY_IS_ADD_BACK_POINT" to isChildFrame
            )
            BackPointMKManager.startBackPointWithIntent(
                currentActivity,
                StartIntent(pagePath, RouterType.Native, bundle)
            )
        } else {
            Timber.d("navigator $pagePath")
            ARouter.getInstance().build(pagePath)
                .withString("flow_data_key", flowDataKey)
                .withString("flow_engine_page_id", pageId)
                .navigation()
        }
    }

    companion object
}
