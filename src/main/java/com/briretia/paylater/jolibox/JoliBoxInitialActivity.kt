/*
 * Shows a connecting screen that sets up the JoliBox SDK, animates trailing dots, then after two
 * seconds starts the SDK and closes itself. ARouter injection in beforeInflate fills joliboxType,
 * which eventPage and the delayed launch later read. initViewBinding calls initViews, which
 * configures the optional SDK service only when it is present. Both coroutines run in
 * lifecycleScope. The dots job is also cancelled in onDestroy, and tapping the icon finishes the
 * screen early.
 */
package com.briretia.paylater.jolibox

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ViewUtils
import app.network2.ApiFactory
import api.OAuthApiAssistedFactory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.IconGridBinding
import joliboxsdk.CallbackListener
import proto.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Optional
import javax.inject.Inject

@Route(path = "/path/jolibox_initial_page")
@AndroidEntryPoint
class JoliBoxInitialActivity : HiltJoliBoxActivity() {
    @Autowired(name = "arg_jolibox_type")
    @JvmField
    var joliboxType: String? = null

    @Inject
    lateinit var oAuthApiAssistedFactory: OAuthApiAssistedFactory

    @Inject
    lateinit var apiFactory: ApiFactory

    @Inject
    lateinit var iJoliboxService: Optional<JoliBoxSdk>

    private var loadingJob: Job? = null

    override fun beforeInflate(bundle: Bundle?): Boolean {
        window.decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // dark status bar icon
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Injecting here, before inflation, sets joliboxType before view setup and the delayed
        // start read it.
        ARouter.getInstance().inject(this)
        return false
    }

    override fun eventPage(): ETLocation {
        // A null or unrecognised type reports an empty subType.
        val subType = when (joliboxType) {
            "JOLIBOX_GAME" -> "JOLIBOX_GAME"
            "JOLIBOX_DRAMA" -> "JOLIBOX_DRAMA"
            else -> ""
        }
        return ETLocation(
            page = Page.PageName.JoliboxLoading,
            param = mapOf("subType" to subType)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_joli_box_initial
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    fun initViews(binding: IconGridBinding) {
        // When the Optional is empty, the SDK setup is skipped here and the delayed start does
        // nothing, so the page just closes after the delay.
        iJoliboxService.ifPresent { service ->
            val cookieApiFactory = oAuthApiAssistedFactory.create(apiFactory.cookieJar)
            service.setUserId(DeviceInfo2.getUUID())
            // The listeners and user id are set before init is called.
            service.setListener(JoliBoxAuthImpl(cookieApiFactory))
            service.setCallbackListener(NoOpListener())
            service.init(applicationContext, AppConfig.isDebug)
            service.updateLocale(BridgeConfig.instance.localeConfig.getCurrentLocale(this))
        }

        val stringName = getString(R.string.string_connect_jolibox)
        val builder = SpannableStringBuilder()
        builder.append(stringName)
        builder.append("...")

        // 更改省略号颜色文字闪烁效果
        (dataBinding as IconGridBinding).label.text = builder
        // Each tick makes dots with an index below propOrderIndex opaque black and hides the rest.
        // propOrderIndex cycles through 0, 1, 2, 3, so 0 to 3 dots show; for example, a value of 2
        // shows the first two.
        loadingJob = lifecycleScope.launch {
            var propOrderIndex = 0
            while (isActive) {
                for (i in 0..2) {
                    val alpha = if (i < propOrderIndex) 255 else 0
                    // Offsets stringName.length + i select the i-th character of the appended
                    // "...".
                    builder.setSpan(
                        ForegroundColorSpan(Color.argb(alpha, 0, 0, 0)),
                        stringName.length + i,
                        stringName.length + i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                (dataBinding as IconGridBinding).label.text = builder

                propOrderIndex++
                propOrderIndex %= 4
                // At 300 ms per step, one full cycle of dots takes 1.2 s.
                delay(300)
            }
        }

        ViewUtils.setThrottledClickListenerDefault((dataBinding as IconGridBinding).icon4) {
            finish()
        }

        // Both known types start the SDK the same way, and any other type skips it. The page
        // finishes in every case, unless lifecycleScope has already cancelled this job.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)

            when (joliboxType) {
                "JOLIBOX_DRAMA" -> {
                    iJoliboxService.ifPresent { it.startJolibox() }
                }
                "JOLIBOX_GAME" -> {
                    iJoliboxService.ifPresent { it.startJolibox() }
                }
            }

            finish()
        }
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        initViews(binding as IconGridBinding)
    }

    override fun onDestroy() {
        loadingJob?.cancel()
        super.onDestroy()
    }

    /**
     * Declares no overrides, so it relies entirely on CallbackListener's default members.
     */
    class NoOpListener : CallbackListener

    companion object
}
