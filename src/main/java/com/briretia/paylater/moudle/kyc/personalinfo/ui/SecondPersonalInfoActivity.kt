/*
 * Shows a second form page that gets its fields, user info and optional title from intent extras.
 * It returns the edited fields to the caller instead of uploading them. initData reads those
 * extras, builds the form manager from the configured guide view or a PersonalInfoItemFactory
 * fallback, and binds the form into the container. Clicking the title view submits: the fields are
 * packed into a bundle and the page finishes with result code 9001.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.databinding.ToolbarLinearBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.throttleClick
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoFieldFactory
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoItemFactory
import timber.log.Timber

@Route(path = "/path/SecondPersonalInfoActivity")
class SecondPersonalInfoActivity : SecondPersonalInfoActivityBase() {

    /**
     * The cast assumes activity_second_personal_info binds to ToolbarLinearBinding.
     */
    private val linearBinding get() = dataBinding as ToolbarLinearBinding

    override fun setLoading(loading: Boolean) {
        linearBinding.titleView.isEnabled = loading
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_second_personal_info
    }

    override fun submit() {
        val intent = Intent()
        // The fields go back as an ArrayList under "SECOND_PERSONAL_RESULT_DATA", nested in a
        // "bundle" extra, so callers must read both keys.
        val bundle = bundleOf("SECOND_PERSONAL_RESULT_DATA" to fields?.toArrayList())
        intent.putExtra("bundle", bundle)
        // Callers must match result code 9001, not RESULT_OK.
        setResult(9001, intent)
        finish()
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flag
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        linearBinding.toolbar.setBackClickListener {
            finish()
        }

        linearBinding.titleView.throttleClick {
            submit()
        }
    }

    override fun initData() {
        super.initData()
        // A missing extra, or one of another type, leaves the value null because of the as? casts.
        kycViewModel.userInfo =
            intent.getSerializableExtra("USER_INFO") as? UserInfoForBuryPoint
        fields = intent.getSerializableExtra("FIELDS") as? ArrayList<ModuleField>
        val title = intent.getStringExtra("title")
        // Without a "title" extra, the toolbar keeps its layout title.
        if (title != null) {
            with(linearBinding) {
                toolbar.setTitle(title)
            }
        }

        // When the configured guide view is null or not a PersonalInfoFieldFactory, the default
        // PersonalInfoItemFactory is built with the same user info.
        formManager = BridgeConfig.getInstance().formConfig
            .createGuideView(this, kycViewModel.userInfo?.userInfo) as? PersonalInfoFieldFactory
            ?: PersonalInfoItemFactory(this, kycViewModel.userInfo?.userInfo)
        Timber.d("formItemFactory = $formManager")
        // The config util is handed to the form manager before the container is bound.
        formManager?.globalConfigUtil = globalConfigUtils
        bindContainer(linearBinding.container)
    }
}
