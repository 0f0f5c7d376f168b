/*
 * Shows a bottom-sheet dialog that asks the user about notifications, and decides whether to show
 * it at all. Launcher.show reads a cached popup gate and the device notification status, logs
 * analytics, and then, when the gate allows it, passes two booleans and a subtitle in the fragment
 * arguments. Each time they are read, DialogMode.resolve turns those booleans into one of three
 * modes, and that mode picks the texts and what each button does. The confirm path needs
 * requestPermission to have registered permissionRequester with the activity before startRequest
 * runs.
 */
package com.briretia.commonbiz.widget

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.bridge.DeepLinkRequest
import app.databinding.RequestLocationPermissionBinding
import app.image.resourceUri
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.mvi.base.collectCommonEvent
import com.briretia.commonbiz.network.NotificationPreference
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.list.Notification
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.setFontStyle
import javax.inject.Inject
import com.briretia.commonbiz.permission.PermissionRegistry
import proto.ActionOuterClass
import timber.log.Timber

class NotificationPermissionDialog : BaseBottomSheetFragment() {
    private lateinit var binding: RequestLocationPermissionBinding

    @Inject
    lateinit var flutterPageRouter: FlutterRouter

    /**
     * Scoped to this fragment. It receives the promotion toggle intent and emits the toast events
     * collected in observeEvents.
     */
    private val viewModel: NotificationPermissionViewModel by viewModels()

    // 请求通知权限的Flow管理器
    private val permissionRequester = PermissionFlowManager()

    /**
     * Returns false when the fragment has no arguments, for example when it was created without
     * going through show.
     */
    private fun hasNotificationPermission(): Boolean {
        return arguments?.getBoolean(ARG_HAS_NOTIFICATION_PERMISSION) ?: false
    }

    /**
     * A getter rather than a stored value, so it is rebuilt from dialogMode and the arguments on
     * every read, including inside the analytics calls.
     */
    private val title: String
        get() = when (dialogMode) {
            DialogMode.ACCEPT_PROMOTION -> getString(R.string.notification_popup_instant_updates_deals) // 促销通知弹窗
            DialogMode.REQUEST_PERMISSION,
            DialogMode.GUIDE_TO_SETTINGS,
            -> getString(R.string.notification_popup_notifications_off) // 通知关闭提示
        }

    private val primaryButtonText: String
        get() = when (dialogMode) {
            DialogMode.ACCEPT_PROMOTION -> getString(R.string.accept_notification) // 接受通知
            DialogMode.REQUEST_PERMISSION,
            DialogMode.GUIDE_TO_SETTINGS,
            -> getString(R.string.string_enable_notification) // 启用通知
        }

    private val secondaryButtonText: String
        get() = when (dialogMode) {
            DialogMode.ACCEPT_PROMOTION -> getString(R.string.manage_notification) // 管理通知
            DialogMode.REQUEST_PERMISSION,
            DialogMode.GUIDE_TO_SETTINGS,
            -> getString(R.string.not_now) // 暂不启用
        }

    private val subTitle: String
        get() = arguments?.getString(ARG_SUB_TITLE) ?: ""

    /**
     * The mode is never stored. It is derived again from the arguments wherever it is needed, so
     * the texts and the click handling always agree.
     */
    private enum class DialogMode {
        ACCEPT_PROMOTION, // 促销通知弹窗
        REQUEST_PERMISSION, // 请求系统通知权限
        GUIDE_TO_SETTINGS, // 引导进入通知设置页
        ;

        companion object ModeFactory {
            fun resolve(
                hasNotificationPermission: Boolean,
                isPromotionPreferenceOn: Boolean,
            ): DialogMode {
                // Permission is checked first. For example, permission=true with pref=false gives
                // ACCEPT_PROMOTION, false with false gives GUIDE_TO_SETTINGS, and false with true
                // gives REQUEST_PERMISSION. show returns early when both are true, so
                // ACCEPT_PROMOTION only appears while promotions are off.
                return when {
                    hasNotificationPermission -> ACCEPT_PROMOTION
                    !isPromotionPreferenceOn -> GUIDE_TO_SETTINGS
                    else -> REQUEST_PERMISSION
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate so that it is in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RequestLocationPermissionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        observeEvents()

        // Registers the permission callback once the view exists, so permissionRequester can start
        // a request when the primary button is pressed.
        requestPermission()
    }

    private val dialogMode: DialogMode
        get() = DialogMode.resolve(
            hasNotificationPermission = hasNotificationPermission(),
            isPromotionPreferenceOn = isPromotionPreferenceOn(),
        )

    private fun bindViews() {
        binding.titleText.setFontStyle("bold")
        binding.Illustrations.setFontStyle("regular")
        binding.Dia1.setFontStyle("bold")
        binding.Dia2.setFontStyle("regular")
        binding.titleText.text = title
        binding.Illustrations.text = subTitle
        binding.Dia1.text = primaryButtonText
        binding.Dia2.text = secondaryButtonText
        binding.divider.visibility = View.VISIBLE
        // The icon is loaded from a local drawable, turned into a resource URI string and parsed
        // back into a Uri.
        binding.iconView.setImageURI(Uri.parse(R.drawable.ic_notification_setting.resourceUri()))
        // Dia1 is the primary button and Dia2 the secondary one. Their labels come from the same
        // mode-based getters that the analytics use.
        binding.Dia1.setOnClickListener {
            handleConfirm()
        }

        binding.Dia2.setOnClickListener {
            handleCancel()
        }
    }

    private fun isPromotionPreferenceOn(): Boolean {
        return arguments?.getBoolean(ARG_IS_PROMOTION_PREFERENCE_ON) ?: false
    }

    /**
     * Routes to the notification settings page through the injected flutterPageRouter, using a
     * fixed deep-link path.
     */
    private fun openNotificationSettings() {
        val pageRoute = DeepLinkRequest.DeepLinkRequestBuilder()
            .setPath("/path/message/setting_page")
            .build()
        flutterPageRouter.openRoute(pageRoute)
    }

    // 监听事件
    private fun observeEvents() {
        // Only ShowToast events get a reaction. Every other event from the view model is ignored
        // here.
        viewModel.collectCommonEvent(this) { event ->
            when (event) {
                is ViewAction.ShowToast -> {
                    ToastUtils.showToast(event.toastMessage, event.toastType)
                }

                else -> {
                }
            }
        }
    }

    /**
     * The analytics record the button label. onCancel omits it, which lets a secondary-button tap
     * be told apart from a back press or an outside tap.
     */
    private fun handleCancel() {
        EventHelper.logEvent(
            action = ActionOuterClass.Action.HalfScreenDialogCancel,
            extensionInfo = mapOf(
                "message" to title,
                "buttonName" to secondaryButtonText,
            ),
        )
        when (dialogMode) {
            // In this mode the secondary button reads "manage", so it opens settings instead of
            // just closing.
            DialogMode.ACCEPT_PROMOTION -> {
                openNotificationSettings()
            }

            DialogMode.GUIDE_TO_SETTINGS,
            DialogMode.REQUEST_PERMISSION,
            -> {
            }
        }

        // The dialog is dismissed in every mode, even if the instance state has already been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun handleConfirm() {
        EventHelper.logEvent(
            action = ActionOuterClass.Action.HalfScreenDialogConfirm,
            extensionInfo = mapOf(
                "message" to title,
                "buttonName" to primaryButtonText,
            ),
        )
        when (dialogMode) {
            DialogMode.ACCEPT_PROMOTION -> {
                updatePromotionPreference(true)
            }

            DialogMode.REQUEST_PERMISSION -> {
                // Starts the system notification request through the requester registered in
                // requestPermission. The dialog is dismissed right after, without waiting for the
                // result.
                permissionRequester.startRequest(
                    option = Option(permission = Notification(), needGuild = false),
                )
            }

            DialogMode.GUIDE_TO_SETTINGS -> {
                openNotificationSettings()
            }
        }
        dismissAllowingStateLoss()
    }

    private fun requestPermission() {
        activity?.let {
            // With no attached activity nothing is registered. The result callback is empty, so
            // the outcome of the request is not handled here.
            AtomePermission.registerForPermResult(
                activity = it,
                request = permissionRequester,
            ) { }
        }
    }

    // 更新促销偏好
    private fun updatePromotionPreference(isRegister: Boolean) {
        // The preference is turned on only through the view model. The dialog itself does not
        // change any preference state.
        viewModel.sendAction(PromotionPreferenceIntent.TogglePromotionPreference(isRegister))
    }

    /**
     * Fires for back presses and outside taps, but not for dismissAllowingStateLoss, so button
     * taps are not logged twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventHelper.logEvent(
            action = ActionOuterClass.Action.HalfScreenDialogCancel,
            extensionInfo =
                mapOf(
                    "message" to title,
                ),
        )
    }

    /**
     * Logged in onStart, so it can fire again each time the fragment restarts, for example when
     * returning from the background.
     */
    override fun onStart() {
        super.onStart()
        EventHelper.logEvent(
            action = ActionOuterClass.Action.HalfScreenDialogDisplay,
            extensionInfo =
                mapOf(
                    "message" to title,
                ),
        )
    }

    companion object Launcher {
        /**
         * The analytics event is sent before any of the gates, so it is logged on every call, even
         * when no dialog is shown.
         */
        fun show(
            activity: FragmentActivity,
            subTitle: String,
            popupKey: String?,
            isPromotionOn: Boolean,
            preferences: List<NotificationPreference>?,
        ) {
            val shouldShow = CommonCache.getInstance()
                .shouldShowNotificationPopup(popupKey)
            // Permission counts as granted only if the status map entry under "notification"
            // equals exactly "authorized". Any other value, or a missing entry, means off.
            val hasNotificationPermission = PermissionRegistry.statusMapFor(
                PermissionRegistry.allPermissions().first {
                    it.permLabel == "notification"
                },
                activity,
            )["notification"] == "authorized"

            val deviceNotificationStatus = if (hasNotificationPermission) {
                "on"
            } else {
                "off"
            }
            // Builds a map from each category to its channels. Entries without a category are
            // skipped, null channel flags are left out, and a repeated category replaces the
            // earlier one. For example, push=true with sms=null gives {"PUSH": true}.
            val notificationStatusMap = mutableMapOf<String, Map<String, Boolean?>>()
            preferences?.forEach { pref ->
                val category = pref.category ?: return@forEach
                val channels = mutableMapOf<String, Boolean?>()
                pref.push?.let { channels["PUSH"] = it }
                pref.sms?.let { channels["SMS"] = it }
                pref.email?.let { channels["EMAIL"] = it }
                pref.whatsapp?.let { channels["WHATSAPP"] = it }
                pref.viber?.let { channels["VIBER"] = it }
                notificationStatusMap[category] = channels
            }

            EventHelper.logEvent(
                action = ActionOuterClass.Action.NotificationSettingsRequestResult,
                extensionInfo =
                    mapOf(
                        "notificationStatus" to GsonUtils.toJson(notificationStatusMap),
                        "deviceNotificationStatus" to deviceNotificationStatus,
                    ),
            )

            Timber.d(
                "hasNotificationPermission: $hasNotificationPermission, isPromotionPreferenceOn: $isPromotionOn" +
                    " canShow $shouldShow",
            )

            // The cache gate comes first, so a suppressed popup key shows nothing regardless of
            // the permission state.
            if (!shouldShow) {
                return
            }

            if (hasNotificationPermission && isPromotionOn) {
                return
            }

            try {
                val fm = activity.supportFragmentManager
                // An existing fragment with the same tag stops a second copy from being stacked on
                // top.
                val current = fm.findFragmentByTag(TAG)
                if (current != null) return
                val dialog = NotificationPermissionDialog().apply {
                    arguments = Bundle().apply {
                        putString(ARG_SUB_TITLE, subTitle)
                        putBoolean(
                            ARG_HAS_NOTIFICATION_PERMISSION,
                            hasNotificationPermission,
                        )
                        putBoolean(ARG_IS_PROMOTION_PREFERENCE_ON, isPromotionOn)
                    }
                }
                dialog.show(fm, TAG)
                // The popup is recorded only after show returned without throwing, so a failed
                // attempt does not use up the gate for this key.
                CommonCache.getInstance().recordNotificationPopup(popupKey)
            } catch (e: Exception) {
                // Failures are logged and swallowed, so callers never see an exception from these
                // lines.
                Timber.e(e)
            }
        }

        /**
         * These keys are shared between show, which writes the arguments, and the getters, which
         * read them back. Renaming one side alone would make the getters fall back to their
         * defaults.
         */
        private const val TAG = "NotificationPermissionDialog"
        private const val ARG_SUB_TITLE = "arg_sub_title"
        private const val ARG_IS_PROMOTION_PREFERENCE_ON = "arg_is_promotion_preference_on"
        private const val ARG_HAS_NOTIFICATION_PERMISSION = "arg_has_notification_permission"
    }
}
