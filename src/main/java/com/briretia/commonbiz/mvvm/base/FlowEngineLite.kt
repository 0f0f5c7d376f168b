/*
 * Keeps the page history of a multi-screen flow and passes it from screen to screen as intent
 * extras. init reads the incoming intent, restores the stacks, the progress counters and a shared
 * Bundle, and takes the last stack page as the current page. handleIntent and goBack pick a target
 * from the current page's node type. Every move goes through navigateTo, which saves the Bundle
 * under this instance's key and hands off to the native, web or Flutter sender. Each sender
 * forwards the same keys so the next screen's init can rebuild this state, which means init must
 * run before any other method touches the lateinit fields.
 */
package com.briretia.commonbiz.mvvm.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.bridge.DeepLinkRequest
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page
import com.briretia.core.bridge.bean.RouterType
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.paylater.RouterTypeResolver
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.utils.showUpgradeDialog
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV
import java.util.LinkedList
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import app.storage3.MmkvManager
import timber.log.Timber

class FlowEngineLite {

    /**
     * Intent extra keys shared by the senders and by init and handleIntent, so both sides must use
     * the same strings.
     */
    companion object {
        const val ATOME_DASHBOARD_PATH = "/path/main"

        const val SHOULD_FINISH = "shouldFinish"

        const val SHOULD_POP_FROM_STACK = "shouldPopStack"

        const val CLOSE_STATCK = "closeStatck"

        const val EXTRA_ARGUMENTS = "arguments"

        const val PASSING_ON_EXTRA_DATA = "passingOnExtraData"
        const val DESTINATION_PATH = "destinationPath"
        const val IN_PROGRESS = "inProgress"
        const val PORTAL = "stack"
        const val FULL_PORTAL = "full_stack"

        const val PATH_PAYMENT_CONFIRM_PAGE = "/path/payment/confirm_page"

        const val CREDIT_APPLICATION_MODULE = "credit_application_module"
        const val KEY_BURY_POINT = "user_info_for_bury_point"
        const val CHALLENGE_RESULT_EXTRA = "CHALLENGE_RESULT_EXTRA"
    }

    /**
     * Pages to return to. init pops the last one into currentPage, and navigateTo forwards a copy
     * by default, so each receiving screen pops its own page again.
     */
    private val stack: LinkedList<Page> = LinkedList()
    /**
     * Forwarded as is by every sender and only filled in init; goBack's cancel path returns to its
     * first page.
     */
    private val fullStack: LinkedList<Page> = LinkedList()
    /**
     * Stays null when the incoming stack is empty or SHOULD_POP_FROM_STACK is false. In that case
     * handleIntent's switcher branch and goBack's node-type branches do nothing.
     */
    private var currentPage: Page? = null
    /**
     * Never set in this class, so it must be assigned before any navigation. navigateTo calls it
     * whenever the path is not empty.
     */
    lateinit var deepLinkHandler: DeepLinkHandler
    /**
     * Fallback target for goBack when the stack has no page, and the default destination forwarded
     * by navigateTo.
     */
    private var destinationPath: String? = null
    var passingOnExtras: Bundle? = null
        private set
    /**
     * Holds two counters and only index 1 changes here. For example, an incoming [0, 2] with a
     * counting current page becomes [0, 3].
     */
    var inProgress: ArrayList<Int> = arrayListOf(0, 0)
        private set
    private lateinit var onFinish: () -> Unit
    private var onCancel: (() -> Unit)? = null
    /**
     * Stays null until init runs, so an earlier navigateTo would skip saving the Bundle.
     */
    private var mmkv: MMKV? = null
    private lateinit var processName: String
    /**
     * Random per instance. navigateTo writes the Bundle under this key and sends only the key as
     * PASSING_ON_EXTRA_DATA, so each navigation overwrites the previous value.
     */
    private val passingKey = UUID.randomUUID().toString()

    @Suppress("UNCHECKED_CAST")
    fun init(
        intent: Intent,
        processName: String,
        onFinish: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        this.processName = processName
        this.onFinish = onFinish
        this.onCancel = onCancel
        // Opened by process name, so the reader has to use the same name the sender used to write.
        mmkv = MmkvManager.getInstance().openMmkv(processName)
        destinationPath = intent.getStringExtra(DESTINATION_PATH)
        // The extra holds the sender's key, not the data, and the Bundle is decoded from MMKV with
        // it.
        intent.getStringExtra(PASSING_ON_EXTRA_DATA)?.let {
            passingOnExtras =
                mmkv?.decodeParcelable(it, Bundle::class.java)
        }
        // A missing extra adds nothing, which leaves the stack empty.
        stack.addAll(intent.getParcelableArrayListExtra(PORTAL) ?: LinkedList())
        fullStack.addAll(intent.getParcelableArrayListExtra(FULL_PORTAL) ?: LinkedList())
        // Popping defaults to true. For example, stack [A, B] leaves currentPage B and stack [A].
        if (stack.isNotEmpty() && intent.getBooleanExtra(
                SHOULD_POP_FROM_STACK,
                true
            )
        ) {
            currentPage = stack.pollLast()
        }
        // Starts at [0, 0] when the sender did not forward counters.
        inProgress =
            intent.getIntegerArrayListExtra(IN_PROGRESS)?.toArrayList() ?: arrayListOf(0, 0)
        currentPage?.let {
            if (it.shouldCountInProgress) {
                inProgress[1] += 1
            }
        }

    }

    /**
     * Unlike init, this reads a later intent only to decide where to go and changes none of the
     * engine's fields.
     */
    fun handleIntent(intent: Intent?) {
        val destinationPath = intent?.getStringExtra(DESTINATION_PATH) ?: ""
        val passingOnExtraData = intent?.getStringExtra(PASSING_ON_EXTRA_DATA)
        // Reopened instead of using the field. It still needs processName from init, because that
        // lateinit property throws if unset.
        val mmkv = MmkvManager.getInstance().openMmkv(processName)
        val passingExtraData = passingOnExtraData?.let {
            mmkv.decodeParcelable(it, Bundle::class.java)
        }
        // CLOSE_STATCK with a known destination jumps straight there and finishes this screen.
        if (intent?.getBooleanExtra(
                CLOSE_STATCK,
                false
            ) == true && destinationPath.isNotEmpty()
        ) {
            navigateTo(
                path = destinationPath,
                destinationPath = destinationPath,
                bundle = passingExtraData ?: bundleOf(),
                closeStack = false,
                shouldFinish = true,
                routerType = RouterTypeResolver.resolveRouterType(destinationPath),
                url = null,
            )
            onFinish.invoke()
            return
        }

        // Only a switcher page resumes the flow from the intent's stack. The stack forwarded
        // onward is still this engine's own, because navigateTo's default is used.
        if (currentPage?.nodeType == NodeType.SwitcherNode) {
            val destinationPathFromIntent = intent?.getStringExtra(DESTINATION_PATH) ?: ""
            val mergedStack = LinkedList<Page>()
            val stackFromIntent =
                intent?.getParcelableArrayListExtra<Page>(PORTAL) ?: LinkedList()
            mergedStack.addAll(stackFromIntent)
            // The intent's last page wins over its destination path, which is then just forwarded.
            val lastPage = mergedStack.peekLast()
            if (lastPage != null) {
                navigateTo(
                    path = lastPage.path,
                    destinationPath = destinationPathFromIntent,
                    bundle = passingExtraData ?: bundleOf(),
                    closeStack = false,
                    shouldFinish = true,
                    routerType = lastPage.routerType,
                    url = lastPage.webUrl
                )
            } else {
                // With no stack page, go to the destination if there is one, otherwise finish.
                if (destinationPathFromIntent.isNotEmpty())
                    navigateTo(
                        path = destinationPathFromIntent,
                        destinationPath = destinationPathFromIntent,
                        bundle = passingExtraData,
                        closeStack = false,
                        shouldFinish = true,
                        routerType = RouterTypeResolver.resolveRouterType(
                            destinationPathFromIntent
                        ),
                        url = null,
                    )
                else
                    onFinish.invoke()
            }
            // SHOULD_FINISH from the intent closes this screen after the navigation above.
            val shouldFinish = intent?.getBooleanExtra(SHOULD_FINISH, false) ?: false
            if (shouldFinish) {
                onFinish.invoke()
            }
        }
    }

    /**
     * @param callOnFinish when it is true, onFinish must be executed
     */
    fun goBack(callOnFinish: Boolean = true, cancelToBorrowerInfoBuildingStep8: Boolean = false) {
        // The cancel path reopens the first page of the full stack with clear-top. If fullStack is
        // empty, nothing navigates but onFinish can still run.
        if (cancelToBorrowerInfoBuildingStep8) {
            val firstPage = fullStack.peekFirst()
            firstPage?.let {
                navigateTo(
                    path = it.path,
                    clearTop = true,
                    routerType = it.routerType,
                    closeStack = cancelToBorrowerInfoBuildingStep8,
                    url = it.webUrl
                )
            }
            if (callOnFinish) {
                onFinish()
            }
            return
        }
        // Peeked, not removed. The target receives the unchanged stack and pops itself in its own
        // init. For example, with stack [A, B], B gets [A, B] and keeps [A].
        val popPageFromStack = stack.peekLast()
        // Past the early return the cancel flag is false, so closeStack is always false from here
        // on.
        if (currentPage?.nodeType == NodeType.StepNode) {
            if (popPageFromStack != null) {
                navigateTo(
                    path = popPageFromStack.path,
                    shouldFinish = false,
                    closeStack = cancelToBorrowerInfoBuildingStep8,
                    routerType = popPageFromStack.routerType,
                    url = popPageFromStack.webUrl
                )
            } else if (!destinationPath.isNullOrBlank()) {
                // With no earlier page, step back to the flow's destination path.
                navigateTo(
                    path = destinationPath!!,
                    shouldFinish = false,
                    closeStack = cancelToBorrowerInfoBuildingStep8,
                    routerType = RouterTypeResolver.resolveRouterType(destinationPath!!),
                    url = null
                )
            }
            if (callOnFinish) {
                onFinish()
            }
        }
        // A separate if, but a page has only one node type, so at most one of the two branches
        // runs.
        if (currentPage?.nodeType == NodeType.SubStepNode || currentPage?.nodeType == NodeType.SwitcherNode) {
            if (stack.isNotEmpty()) {
                val firstPage = stack.peekFirst()
                val lastPage = stack.peekLast()
                // A lone switcher page is removed first. Because default arguments are evaluated
                // at call time, it then receives an empty stack. This branch ignores callOnFinish
                // and relies on shouldFinish instead.
                if (firstPage != null && firstPage.nodeType == NodeType.SwitcherNode && stack.size == 1) {
                    //just go back
                    stack.removeFirst()
                    navigateTo(
                        path = firstPage.path,
                        shouldFinish = true,
                        clearTop = true,
                        routerType = firstPage.routerType,
                        closeStack = cancelToBorrowerInfoBuildingStep8,
                        url = firstPage.webUrl
                    )
                } else if (lastPage != null) {
                    // Any other case goes back to the last stack page and leaves the stack as is.
                    navigateTo(
                        path = lastPage.path,
                        shouldFinish = false,
                        routerType = lastPage.routerType,
                        closeStack = cancelToBorrowerInfoBuildingStep8,
                        url = lastPage.webUrl
                    )
                    if (callOnFinish) {
                        onFinish()
                    }
                }
            } else {
                // With an empty stack and a blank destination, goBack does nothing.
                if (!destinationPath.isNullOrBlank()) {
                    navigateTo(
                        path = destinationPath!!,
                        shouldFinish = false,
                        closeStack = cancelToBorrowerInfoBuildingStep8,
                        routerType = RouterTypeResolver.resolveRouterType(destinationPath!!),
                        url = null,
                    )
                    if (callOnFinish) {
                        onFinish()
                    }
                }
            }
        }
    }

    /**
     * Defaults read the engine's fields at call time, so callers pass only what differs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun navigateTo(
        path: String,
        destinationPath: String? = this.destinationPath,
        bundle: Bundle? = this.passingOnExtras,
        stack: ArrayList<Page> = this.stack.toArrayList(),
        inProgress: ArrayList<Int> = this.inProgress,
        clearTop: Boolean = false,
        shouldFinish: Boolean = false,
        shouldPopStack: Boolean = true,
        routerType: RouterType = RouterType.Native,
        closeStack: Boolean = false,
        url: String? = null,

    ) {
        Timber.d("aRouterPath = $path")
        val creditExtra = bundle?.getSerializable(CREDIT_APPLICATION_MODULE) as? List<*>
        val userInfo = bundle?.getSerializable(KEY_BURY_POINT) as? UserInfoForBuryPoint
        // Falls back to the dashboard when the path is empty, or when the payment confirm page has
        // no paymentId. For example, a bundle without KEY_BURY_POINT gives a null userInfo, so the
        // app goes to the dashboard and nothing is saved.
        if (path.isEmpty() || (path == PATH_PAYMENT_CONFIRM_PAGE && userInfo?.paymentId.isNullOrEmpty())) {
            // Navigate to the main page if the path is empty or paymentId is missing
            Timber.i("navigator $ATOME_DASHBOARD_PATH")
            ARouter.getInstance().build(ATOME_DASHBOARD_PATH).navigation()
            return
        }
        // Saved before routing so the receiver can decode it by passingKey.
        mmkv?.encode(passingKey, bundle)
        val uri: Uri = path.toUri()
        // checkDeepLink can run twice, once for each result it is compared with.
        if (deepLinkHandler.checkDeepLink(uri) == DeepLinkParseResult.CAN_HANDLE) {
            // Handle deep link
            GlobalScope.launch {
                deepLinkHandler.handleUrl(uri)
            }
        } else if (deepLinkHandler.checkDeepLink(uri) == DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE) {
            // Show upgrade dialog
            ActivityUtils.getTopActivity().showUpgradeDialog()
        } else {
            // Handle navigation based on router type
            when (routerType) {
                RouterType.Native -> navigator(
                    path,
                    destinationPath,
                    bundle,
                    stack,
                    inProgress,
                    shouldFinish,
                    clearTop,
                    shouldPopStack,
                    closeStack,
                    url,
                )

                RouterType.WebView -> navigateToWebView(
                    path,
                    destinationPath,
                    bundle,
                    stack,
                    inProgress,
                    shouldFinish,
                    clearTop,
                    shouldPopStack,
                    closeStack,
                    url,
                )

                RouterType.Flutter -> navigateToFlutter(
                    path,
                    destinationPath,
                    bundle,
                    stack,
                    inProgress,
                    shouldFinish,
                    clearTop,
                    closeStack
                )

                else -> {}
            }
        }
    }

    /**
     * Sends the flow state through ARouter. The Bundle goes both by key and directly as
     * CHALLENGE_RESULT_EXTRA, and fullStack always comes from the field, not from a parameter.
     */
    private fun navigator(
        aRouterPath: String,
        destinationPath: String?,
        bundle: Bundle?,
        stack: ArrayList<Page>,
        inProgress: ArrayList<Int>,
        shouldFinish: Boolean,
        clearTop: Boolean,
        shouldPopStack: Boolean,
        closeStack: Boolean,
        url: String?,
    ) {
        Timber.i("navigator $aRouterPath")
        ARouter.getInstance().build(aRouterPath)
            .withString(DESTINATION_PATH, destinationPath)
            .withString(PASSING_ON_EXTRA_DATA, passingKey)
            .withBoolean(SHOULD_FINISH, shouldFinish).apply {
                withParcelableArrayList(PORTAL, stack.toArrayList())
                withParcelableArrayList(FULL_PORTAL, fullStack.toArrayList())
                withIntegerArrayList(IN_PROGRESS, inProgress)
                withBundle(CHALLENGE_RESULT_EXTRA, bundle)
                // Clear-top plus single-top together reuse an existing target screen and close
                // those above it.
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            .withBoolean(SHOULD_POP_FROM_STACK, shouldPopStack)
            .withBoolean(CLOSE_STATCK, closeStack)
            .withSerializable(
                EXTRA_ARGUMENTS,
                AbstractWebFragment.Companion.Arguments(
                    url = url ?: "",
                    title = currentPage?.pageTitle
                )
            )
            .navigation()
    }

    /**
     * Same extras as navigator, but the arguments are the web view screen's own type, passed with
     * withObject.
     */
    private fun navigateToWebView(
        aRouterPath: String,
        destinationPath: String?,
        bundle: Bundle?,
        stack: ArrayList<Page>,
        inProgress: ArrayList<Int>,
        shouldFinish: Boolean,
        clearTop: Boolean,
        shouldPopStack: Boolean,
        closeStack: Boolean,
        url: String?,
    ) {
        Timber.i("navigator $aRouterPath")
        ARouter.getInstance().build(aRouterPath)
            .withString(DESTINATION_PATH, destinationPath)
            .withString(PASSING_ON_EXTRA_DATA, passingKey)
            .withBoolean(SHOULD_FINISH, shouldFinish).apply {
                withParcelableArrayList(PORTAL, stack.toArrayList())
                withParcelableArrayList(FULL_PORTAL, fullStack.toArrayList())
                withIntegerArrayList(IN_PROGRESS, inProgress)
                withBundle(CHALLENGE_RESULT_EXTRA, bundle)
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            .withBoolean(SHOULD_POP_FROM_STACK, shouldPopStack)
            .withBoolean(CLOSE_STATCK, closeStack)
            .withObject(
                EXTRA_ARGUMENTS,
                WebViewActivity.Navigator.Arguments(
                    url ?: "",
                    currentPage?.pageTitle
                )
            )
            .navigation()
    }

    /**
     * Opens the route through FlutterRouter with a plain Bundle. SHOULD_POP_FROM_STACK and
     * EXTRA_ARGUMENTS are not sent, so a receiving init pops by its default of true.
     */
    private fun navigateToFlutter(
        aRouterPath: String,
        destinationPath: String?,
        bundle: Bundle?,
        stack: ArrayList<Page>,
        inProgress: ArrayList<Int>,
        shouldFinish: Boolean,
        clearTop: Boolean,
        closeStack: Boolean
    ) {
        val deepLinkRequest = DeepLinkRequest.DeepLinkRequestBuilder()
            .setPath(aRouterPath).build()
        val bundles = bundleOf(
            DESTINATION_PATH to destinationPath,
            PASSING_ON_EXTRA_DATA to passingKey,
            SHOULD_FINISH to shouldFinish,
            PORTAL to stack.toArrayList(),
            FULL_PORTAL to fullStack.toArrayList(),
            IN_PROGRESS to inProgress,
            CHALLENGE_RESULT_EXTRA to bundle,
            CLOSE_STATCK to closeStack
        )
        FlutterRouter().openRoute(
            deepLinkRequest,
            extras = bundles,
            flags = if (clearTop) intArrayOf(
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            ) else null
        )
    }

}
