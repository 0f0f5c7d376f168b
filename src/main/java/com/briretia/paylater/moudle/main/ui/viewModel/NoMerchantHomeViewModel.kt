/*
 * Loads campaign settings for a home screen, publishes the floating button, and either passes the
 * popups to the popup helper or holds them until the screen asks for them. The popup flag, the
 * stored list and the pending flag are shared between fetchCampaigns and the public getters and
 * setters, so the screen's calls decide where later results go. A button click records an
 * analytics event first and then hands the button's URL to the deep link handler.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.FloatingButton
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.main.data.HomeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class NoMerchantHomeViewModel(
    private val userRepo: UserRepo,
    private val homeRepo: HomeRepo,
    private val deepLinkHandler: DeepLinkHandler,
    private val homePopupHelper: HomePopupHelper,
) : BaseViewModel() {

    // 浮动按钮相关
    private val _floatingButtonLiveData = MutableLiveData<FloatingButton>()
    /**
     * Returns the backing MutableLiveData itself, so observers can also write to it.
     */
    val floatingButtonLiveData: MutableLiveData<FloatingButton>
        get() = _floatingButtonLiveData

    // 弹窗状态管理
    private var popupDisplayed = false
    /**
     * Stays null until a successful fetch arrives while popupDisplayed is false, or until
     * setPopUps is called.
     */
    private var popUps: List<CampaignPopup>? = null
    private var hasPendingPopups = false

    // 用户信息相关，每次访问都会创建新的 LiveData
    val userLiveData
        get() = userRepo.fetchUser().asFlowResource().asLiveData()
    /**
     * Reads from the repository on every access and keeps no copy.
     */
    val userInfo: UserInfo?
        get() = userRepo.getUserInfo()

    /**
     * 获取Campaign配置信息
     */
    fun fetchCampaigns() {
        viewModelScope.launch(Dispatchers.Main) {
            // Runs once for each emitted resource; SUCCESS with null data does nothing, and it
            // does not reach fireChecking.
            homeRepo.fetchCampaigns().asFlowResource().collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { campaigns ->
                            // 设置浮动按钮
                            _floatingButtonLiveData.value = campaigns.floatingButton

                            // 处理弹窗
                            viewModelScope.launch {
                                // When popupDisplayed is true the popups go straight to the
                                // helper. Otherwise they are stored and marked pending, and the
                                // screen collects them through getPopUps and hasPendingPopups.
                                if (popupDisplayed) {
                                    val popUps = campaigns.popUps
                                    homePopupHelper.addPopup(1000, popUps)
                                } else {
                                    this@NoMerchantHomeViewModel.popUps = campaigns.popUps
                                    hasPendingPopups = true
                                }
                                // This runs after both branches and also in the FAILED case, so a
                                // check is made whether or not the campaigns loaded.
                                homePopupHelper.fireChecking(1000)
                            }
                        }
                    }

                    Status.FAILED -> {
                        viewModelScope.launch {
                            homePopupHelper.fireChecking(1000)
                        }
                    }

                    else -> {
                        // 其他状态不需要处理
                    }
                }
            }
        }
    }

    /**
     * 处理浮动按钮点击事件
     */
    fun onCampaignButtonClick(floatingButton: FloatingButton) {
        // 埋点统计
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.CampaignFloatButtonClick, params = mapOf(
                "id" to floatingButton.id,
                "displayName" to floatingButton.name
            )
        )

        // The analytics event is sent before this coroutine starts, so the click is tracked even
        // if the URL is not handled.
        viewModelScope.launch(Dispatchers.Main) {
            deepLinkHandler.handleUrl(url = floatingButton.actionUrl)
        }
    }

    /**
     * 获取弹窗显示状态
     */
    fun isPopupDisplayed(): Boolean = popupDisplayed

    /**
     * 设置弹窗显示状态
     */
    fun setPopupDisplayed(displayed: Boolean) {
        // This only changes how later fetch results are routed; popups already stored stay pending
        // until the caller clears them.
        popupDisplayed = displayed
    }

    /**
     * 获取待显示的弹窗列表
     */
    fun getPopUps(): List<CampaignPopup>? = popUps

    /**
     * 设置待显示的弹窗列表
     */
    fun setPopUps(popUps: List<CampaignPopup>?) {
        this.popUps = popUps
    }

    /**
     * 设置是否有待显示的弹窗
     */
    fun setHasPendingPopups(hasPending: Boolean) {
        hasPendingPopups = hasPending
    }

    /**
     * 是否有待显示的弹窗
     */
    fun hasPendingPopups(): Boolean = hasPendingPopups

}
