/*
 * Hosts the login screen: on first creation it adds a LoginFragment to the fragment container and
 * logs the login entry source, and after recreation it reuses the fragment the manager
 * re-attached. It keeps the launch intent's deepLink and EntrySourcePageName extras and writes
 * them back onto new intents and before login results, so later readers of the intent still see
 * them. On resume, unless state was restored, it reads one-shot status extras and shows a
 * banned-user popup, a forced-logout popup or a failure toast. Successful login results reach
 * fragments through fragment-result keys, and a LoginFinishEvent closes the screen only once it
 * has paused.
 */
package com.briretia.paylater.moudle.login.ui

import a3.ActivityLoginBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.service.RemoteConfigService
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.CommonPopup
import com.briretia.log_sdk.LogSdk
import com.briretia.paylater.moudle.login.ui.viewmodel.LoginViewModel
import com.briretia.paylater.utils.log.LogUtils
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p3.KvStoreManager
import proto.ActionOuterClass
import timber.log.Timber

@Route(path = "/path/login")
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Set in onPause and never cleared, so after the first pause any later LoginFinishEvent
     * finishes the activity.
     */
    private var paused: Boolean = false
    /**
     * True when the activity was recreated from saved state; onResume then skips the status popups
     * so they do not appear a second time.
     */
    private var restored: Boolean = false
    private var deepLink: String? = null
    private var entrySourcePageName: String? = null
    private val firstRequestCode = 1
    private val secondRequestCode = 2
    /**
     * Stops a second banned dialog from stacking on the first; cleared when the user taps confirm.
     */
    private var bannedDialogShown = false
    private var loginFragment: LoginFragment? = null
    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    private val viewModel by viewModels<LoginViewModel>()
    override fun bindViewModel(binding: ActivityLoginBinding) {
        binding.vm = viewModel
    }

    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        this.restored = savedInstanceState != null;
        // The light status bar flag exists only from API 23 (M); older versions get layout-stable
        // instead, and both are combined with layout-fullscreen so content draws under the
        // transparent status bar.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        window.decorView?.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        return false
    }

    override fun initData() {
        initFragment()
        LogSdk.enterLoginPage(LogUtils.getLoginSource(remoteConfigService.f()))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes login only when either request code comes back with result code 1: requestCode 2
        // with resultCode 1 finishes, while requestCode 2 with resultCode -1 leaves the screen
        // open.
        if ((requestCode == firstRequestCode || requestCode == secondRequestCode) && resultCode == 1) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLink = intent.getStringExtra("deepLink")
        entrySourcePageName = intent.getStringExtra("EntrySourcePageName")

        // runCatching absorbs any failure in the store read or the analytics call, so creation
        // carries on regardless.
        runCatching {
            val repo = KvStoreManager.instance.getMMKV("global_config")
            val mmKVJsonStr = repo.i("STYLE_WEBVIEW_DISPLAY")
            Analytics.h(
                eventCode = ActionOuterClass.Action.ATOME_APP_DEBUG,
                customProperties = mapOf("styleFullScreenWebviewDisplay" to mmKVJsonStr.toString())
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(event: LoginFinishEvent) {
        if (paused) {
            finish()
        }
    }

    private fun initFragment() {
        // Picks up a LoginFragment the manager re-attached after recreation; if several match, the
        // last one wins.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is LoginFragment) {
                loginFragment = fragment
            }
        }
        // Any fragment at all, login or not, means nothing is added, which keeps a recreated
        // activity from holding two LoginFragments.
        if (supportFragmentManager.fragments.size > 0) {
            return
        }

        if (loginFragment == null) {
            loginFragment = LoginFragment()
        }

        if (!loginFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, loginFragment!!)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .show(loginFragment!!).commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Overwrites whatever the new intent carried with the values from the first launch, so
        // those values persist for the activity's lifetime.
        intent?.putExtra("deepLink", deepLink)
        intent?.putExtra("EntrySourcePageName", entrySourcePageName)
        this.setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restored = true
    }

    override fun onResume() {
        super.onResume()
        // Status extras are acted on only when the activity was freshly created, not restored.
        if (!restored) {
            this.intent.extras?.let {
                try {
                    val eventType = it.getString("use_rexception_status_event_type")
                    val eventMessage = it.getString("use_rexception_status_event_message")
                    // Removed before any popup is shown so a later onResume, such as after
                    // returning from another screen, does not show it again.
                    this.intent.removeExtra("use_rexception_status_event_type")
                    this.intent.removeExtra("use_rexception_status_event_message")

                    // The banned dialog needs both a non-empty message and no banned dialog
                    // already open.
                    if (eventType == "BANNED_USER" && !eventMessage.isNullOrEmpty() && !bannedDialogShown) {
                        bannedDialogShown = true
                        CommonPopup.Builder(this)
                            .setTitle(this.getString(R.string.general_user_banded_dialog_title))
                            .setMessage(eventMessage)
                            .setConfirmButtonText(ResourceUtils.i(R.string.got_it))
                            .setIsCancelable(false)
                            .setConfirmClick {
                                bannedDialogShown = false
                            }
                            .show(this)
                    } else if (eventType == "FORCED_LOGOUT") {
                        CommonPopup.Builder(this)
                            .setTitle(ResourceUtils.i(R.string.challenge_dialog_verify_failed_title))
                            .setMessage(ResourceUtils.i(R.string.challenge_dialog_verify_failed_content))
                            .setIsCancelable(false)
                            .setGravity(Gravity.CENTER)
                            .setScenario("SecurityVerificationFailed")
                            .setShowCloseIcon(false)
                            .setIsDarkStatusBar(false)
                            .setConfirmButtonText(ResourceUtils.i(R.string.ok_upper))
                            .show(this)
                    } else {
                        // Any other type, including none, shows the message as a failure toast if
                        // one exists; with both extras absent nothing appears.
                        eventMessage?.let { message -> ToastUtils.b(message, ToastType.FAIL) }
                    }

                } catch (ignore: Throwable) {
                    // Any failure while reading extras or building a popup is logged and otherwise
                    // ignored.
                    Timber.e(ignore)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current phone number from the view model under "phoneNumber".
        outState.putString("phoneNumber", viewModel.phoneNumber.value)
    }

    override fun onLoginResult(isLogin: Boolean, data: Bundle?) {
        // Re-attaches the kept extras so code reading the intent after login still finds them.
        intent.putExtra("deepLink", deepLink)
        intent.putExtra("EntrySourcePageName", entrySourcePageName)
        if (isLogin) {
            // A SECURE_CAPTCHA result passes its whole bundle under TAG_IVS_CAPTCHA; any other
            // success sends KEY_CHALLENGE_RESULT true under TAG_LOGIN_SUCCESS, and a failed login
            // sends nothing.
            if (data?.getString("scenario") == "SECURE_CAPTCHA") {
                supportFragmentManager.setFragmentResult("TAG_IVS_CAPTCHA", data)
            } else {
                supportFragmentManager.setFragmentResult(
                    "TAG_LOGIN_SUCCESS",
                    bundleOf("KEY_CHALLENGE_RESULT" to isLogin)
                )
            }
        }
    }
}
