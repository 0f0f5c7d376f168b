/*
 * Shows the splash screen, waits for SplashViewModel to report ready, then uses ARouter to open
 * either the guide screen or the main screen, depending on whether the user is logged in. The base
 * class drives the lifecycle through beforeInflate, getLayoutId, initViewBinding and initData.
 * initData subscribes to the ready LiveData first and then starts the view model's work. The
 * deepLink and EntrySourcePageName extras from the launching intent are passed on to the next
 * screen. The splash finishes only when the route's arrival callback fires, which may also update
 * the cached splashExited value.
 */
package com.briretia.paylater.moudle.splash

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.router.DelegatingNavigationCallback
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel
import com.briretia.paylater.service.message.PushMessageForwarder

import app.databinding.SimpleRootBinding
import app.device.DeviceUtils

import javax.inject.Inject

import proto.Page

import timber.log.Timber

/**
 * Registers this activity as an ARouter destination, so other screens can open the splash by this
 * path.
 */
@Route(path = "/path/splash")
class SplashActivity : SplashBaseActivity() {

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * navigateNext calls register on this only when the user is logged in.
     */
    @Inject
    lateinit var firebaseToken: PushMessageForwarder

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Lets content lay out behind the status bar with dark status-bar icons, and makes the bar
     * transparent so the splash fills the screen.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView?.systemUiVisibility = flag
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initViewBinding(bind: ViewDataBinding) {
        // The cast requires the layout's binding to be a SimpleRootBinding; any other binding type
        // throws ClassCastException.
        setupInsetsListener(bind as SimpleRootBinding)
    }

    fun setupInsetsListener(bind: SimpleRootBinding) {
        ViewCompat.setOnApplyWindowInsetsListener(bind.root) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    /**
     * Hands the top system inset to globalConfigUtil.setMinFetchInterval and returns the same
     * insets, so this listener does not mark them consumed.
     */
    private fun applyWindowInsets(v: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        windowInsetsCompat.systemWindowInsets
        globalConfigUtil.setMinFetchInterval(windowInsetsCompat.systemWindowInsetTop)
        return windowInsetsCompat
    }

    override fun initData() {
        // The LiveData starts at false, which navigateNext ignores; routing happens only once
        // initialize sets it to true.
        viewModel.ready.observe(this) { ready ->
            navigateNext(ready)
        }
        viewModel.initialize()
    }

    override fun onReload() {
    }

    override fun shouldShowMaintenanceMsg(): Boolean {
        return false
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.Splash)

    private fun navigateNext(ready: Boolean) {
        if (!ready) return
        if (userRepo.isLoggedIn()) {
            firebaseToken.register()
        }

        // splashExited is read before routing, so both arrival callbacks act on the value seen
        // here. For example, a cached 0 becomes 2 on arrival when isHonorDevice is true, while a
        // cached -1 is left as it is.
        val exitedType = CommonCache.getInstance().splashExited

        // Both routes carry the same two extras; withTransition(0, 0) means no enter or exit
        // animation resource is applied.
        if (!userRepo.isLoggedIn()) {
            Timber.d("navigator /path/NewHomeGuideActivity")
            ARouter
                .getInstance()
                .build("/path/NewHomeGuideActivity")
                .withString("deepLink", intent.getStringExtra("deepLink"))
                .withString(
                    "EntrySourcePageName",
                    intent?.getStringExtra("EntrySourcePageName")
                )
                .withOptionsCompat(null)
                .withTransition(0, 0)
                .navigation(this, NewHomeGuideCallback(exitedType, this))
        } else {
            Timber.d("navigator /path/main")
            ARouter
                .getInstance()
                .build("/path/main")
                .withString("deepLink", intent.getStringExtra("deepLink"))
                .withString(
                    "EntrySourcePageName",
                    intent?.getStringExtra("EntrySourcePageName")
                )
                .withOptionsCompat(null)
                .withTransition(0, 0)
                .navigation(this, MainArrivalCallback(exitedType, this))
        }
    }

    /**
     * Finishing on arrival, rather than right after calling navigation, keeps the splash on screen
     * until the target route has been reached.
     */
    private class NewHomeGuideCallback(private val exitedState: Int, private val activity: SplashActivity) : DelegatingNavigationCallback() {

        override fun onArrival(postcard: Postcard?) {
            if (DeviceUtils.isHonorDevice() && exitedState != -1) {
                CommonCache.getInstance().splashExited = 2
            }
            activity.finish()
        }
    }

    /**
     * Same arrival handling as NewHomeGuideCallback, used for the main route.
     */
    private class MainArrivalCallback(private val exitedState: Int, private val activity: SplashActivity) : DelegatingNavigationCallback() {

        override fun onArrival(postcard: Postcard?) {
            if (DeviceUtils.isHonorDevice() && exitedState != -1) {
                CommonCache.getInstance().splashExited = 2
            }
            activity.finish()
        }
    }
}
