package com.briretia.paylater.moudle.kyc.personalinfo.ndid.result

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.getString2
import com.briretia.core.utils.gone
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.visible
import androidx.databinding.ViewDataBinding
import app.databinding.ContentToolbarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import com.alibaba.android.arouter.launcher.ARouter
import app.storage3.MmkvManager
import timber.log.Timber

@Route(path = "/path/NDIDResultActivity")
class NDIDResultActivity : NdidResultActivityBase() {
    private var countDownJob: Job? = null
    private var passingBundle: Bundle? = null

    override fun beforeInflate(saveInstanceState: Bundle?): Boolean {
        // Set light status bar (dark icons)
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Make status bar transparent
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ndid_result
    }

    override fun initData() {
        // The intent extra is a key into the "KcpProcess" MMKV store, not the data itself. Without
        // it passingBundle stays null.
        val mmkv = MmkvManager.getInstance().openMmkv("KcpProcess")
        val passingOnExtraData = intent.getStringExtra("passingOnExtraData")
        if (passingOnExtraData != null) {
            passingBundle = mmkv.decodeParcelable(passingOnExtraData, Bundle::class.java)
        }

        val userInfoForBury =
            passingBundle?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint
        
        val returnURL = userInfoForBury?.destination
        val creditResultStatus = userInfoForBury?.creditResultStatus

        val binding = dataBinding as ContentToolbarBinding
        
        // Any status other than "APPROVED", including null from missing data, takes the failure
        // branch with a 10 second countdown.
        val seconds = if (creditResultStatus == "APPROVED") {
            binding.toolbar.visible()
            binding.closeIcon.gone()
            binding.stateIcon.setImageResource(R.drawable.ic_toast_success)
            binding.actionButton.text =
                getString2(com.briretia.commonbiz.R.string.lbl_continue)
            binding.contentText.text =
                getString2(com.briretia.commonbiz.R.string.ndid_result_success_text)
            binding.actionButton.setThrottledClickListener {
                // Cancelling ends the countdown early, which then runs onFinish
                countDownJob?.cancel()
            }
            5
        } else {
            binding.closeIcon.setOnClickListener {
                countDownJob?.cancel()
                // returnURL here only decides which tab opens on the main page.
                navigateToHome(returnURL)
                finish()
            }
            binding.stateIcon.setImageResource(R.drawable.ic_prompt_red)
            binding.actionButton.text =
                getString2(com.briretia.commonbiz.R.string.back_to_homepage)
            binding.contentText.text =
                getString2(com.briretia.commonbiz.R.string.blocked_info_title_toast, BridgeConfig.getInstance().country.getCountryName())
            binding.actionButton.setThrottledClickListener {
                // Cancelling ends the countdown early, which then runs onFinish
                countDownJob?.cancel()
            }
            10
        }

        // Emits total down to 0 with a one-second delay after each value, so 5 shows 5..0 and
        // finishes about 6 seconds after start.
        countDownJob = countDownCoroutines(seconds, { currentSecond ->
            val actionButtonText = if (creditResultStatus == "APPROVED") {
                getString2(com.briretia.commonbiz.R.string.btn_continue_count_down_text,"(${currentSecond})")
            } else {
                getString2(com.briretia.commonbiz.R.string.back_to_homepage,
                    " (${currentSecond})"
                )
            }
            binding.actionButton.text = actionButtonText
        }, {
            // onCompletion fires on both normal completion and cancellation, so this runs once
            // either way, including when the button cancels the job, unless the activity is
            // finishing or destroyed.
            if (creditResultStatus == "APPROVED") {
                navigateToDestination(returnURL)
            } else {
                navigateToHome()
            }
        })
    }

    /**
     * Opens the "home" tab only when returning to the payment confirm page and "me" for any other
     * page. With no page, no tab extra is sent.
     */
    private fun navigateToHome(returnPage: String? = null) {
        Timber.d("navigator /path/main")
        val postcard = ARouter.getInstance().build("/path/main")
        returnPage?.let {
            postcard.withString("tab", if (returnPage == "/path/payment/confirm_page") "home" else "me")
        }
        postcard.navigation(this)
    }

    private fun navigateToDestination(returnPage: String?) {
        val userInfoForBury =
            passingBundle?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint
        // Falls back to the main page when no destination was passed.
        val destination = returnPage ?: "/path/main"
        Timber.d("navigator $destination")
        // Forwards the bury-point info as a Bundle under the same key that initData reads as an
        // MMKV key string.
        ARouter.getInstance().build(destination)
            .withBundle(
                "passingOnExtraData",
                bundleOf("user_info_for_bury_point" to userInfoForBury)
            )
            .navigation(this)
        finish()
    }

    /**
     * Starts a countdown and returns the Job to allow cancellation.
     *
     * @param total Total countdown time in seconds.
     * @param onTick Callback executed every second with the remaining time.
     * @param onFinish Callback executed when the countdown completes or is cancelled.
     * @return The countdown job, which can be cancelled.
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (second: Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        val countDownFlow = flow {
            for (i in total downTo 0) {
                emit(i) // Emit values from 'total' down to 0
                delay(1000) // 1 second delay
            }
        }

        // The first flowOn moves emission and delays onto Dispatchers.Default. The second runs
        // onCompletion and onEach on Dispatchers.Main. onFinish runs after the last onTick because
        // onCompletion sits upstream of onEach.
        return countDownFlow
            .flowOn(Dispatchers.Default)
            .onCompletion { if (!isFinishing && !isDestroyed) onFinish() } // Call the onFinish callback upon completion
            .onEach { onTick(it) } // Call the onTick callback for each value
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    override fun initViewBinding(binding: ViewDataBinding) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching the binding after the view is gone.
        countDownJob?.cancel()
    }
}
