/*
 * Starts a process flow: startFlow orders the pages into a stack, counts the step pages before the
 * first multi-branch switcher, stores the caller's extra Bundle in MMKV under a fresh UUID, and
 * hands all of it to navigateToPage. navigateToPage opens the stack's last page, either through
 * the back-point manager when asked and possible, or by router type via ARouter or the Flutter
 * router, passing the stack, progress count and UUID key as extras.
 */
package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.bridge.DeepLinkRequest
import com.alibaba.android.arouter.launcher.ARouter
import app.storage3.MmkvManager
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.commonbiz.utils.flows.StartIntent
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page
import com.briretia.core.bridge.bean.RouterType
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import timber.log.Timber
import java.util.LinkedList
import java.util.UUID

/**
 * pages come in flow order, and after reversal the first page ends up last in the stack: pages A,
 * B, C give stack C, B, A, and navigateToPage opens A.
 */
fun startFlow(
    pages: List<Page>,
    destinationPath: String?,
    downstreamExtraData: Bundle,
    isIvs: Boolean = false,
    useBackPoint: Boolean = false
) {
    val stack = LinkedList<Page>()
    var isAfterSwitch = false
    // Example in reversed() order, all pages flagged to count: Step, SubStep, single-branch Switcher,
    // Step, two-branch Switcher, Step gives inProgress 4. Nothing from the two-branch switcher
    // onward is counted.
    var inProgress = 0
    // step pages are counted until a switcher with several branches is reached
    pages.reversed().forEach { page ->
        if (!isAfterSwitch) {
            if ((page.nodeType == NodeType.StepNode || page.nodeType == NodeType.SubStepNode) && page.shouldCountInProgress) {
                inProgress++
            }
            if (page.nodeType == NodeType.SwitcherNode) {
                // A switcher with one branch counts like a step when flagged; with two or more,
                // counting stops for the rest of the pages.
                if (page.switchProcessNames.size > 1) {
                    isAfterSwitch = true
                } else if (page.shouldCountInProgress) {
                    inProgress++
                }
            }
        }
        // Every page is pushed, including those after a multi-branch switcher; only counting stops
        // there.
        stack.offerLast(page)
    }
    // 首先将 extra 存入 mmkv
    val mmkvName = if (isIvs) {
        "name_ivs_process"
    } else {
        "name_kyc_process"
    }
    // Only this UUID key is passed on as passingOnExtraData; the Bundle itself stays in the MMKV
    // store picked by isIvs.
    val referenceId = UUID.randomUUID().toString()
    MmkvManager.getInstance().openMmkv(mmkvName).encode(referenceId, downstreamExtraData)
    val passingOnExtraData = referenceId
    navigateToPage(
        stack = stack,
        destinationPath = destinationPath,
        passingOnExtraData = passingOnExtraData,
        inProgress = inProgress,
        isFromChallenge = isIvs,
        useBackPoint
    )
}

/**
 * Every route sends the same stack twice, as stack and full_stack, and inProgress as the pair
 * (count, 0).
 */
private fun navigateToPage(
    stack: LinkedList<Page>,
    destinationPath: String?,
    passingOnExtraData: String,
    inProgress: Int,
    isFromChallenge: Boolean,
    useBackPoint: Boolean
) {
    // peekLast returns null for an empty stack, so an empty pages list navigates nowhere.
    val page = stack.peekLast()
    page?.run {
        // The back-point route is tried only when requested and the top activity is a
        // FragmentActivity; it carries the same extras as the Native branch below.
        if (useBackPoint && ActivityUtils.getTopActivity() is FragmentActivity) {
            val backPointManager = BackPointMKManager
            val activity = ActivityUtils.getTopActivity() as FragmentActivity
            val intent = StartIntent(
                path = this.path,
                routerType = this.routerType,
                intentData = bundleOf(
                    "destinationPath" to destinationPath,
                    "passingOnExtraData" to passingOnExtraData,
                    "stack" to stack.toArrayList(),
                    "full_stack" to stack.toArrayList(),
                    "inProgress" to arrayListOf(inProgress, 0),
                    "FROM_CHALLENGE" to isFromChallenge,
                    "arguments" to AbstractWebFragment.Companion.Arguments(
                        this.webUrl ?: "",
                        this.pageTitle,
                        this.uiStyle ?: ""
                    )
                )
            )
            val result = backPointManager.startBackPointWithIntent(activity, intent)
            // When the back-point start succeeds, its current value is saved as the first page's
            // back point and the router path is skipped; otherwise navigation falls through to the
            // router type.
            if (result.first) {
                val mmkv =
                    MmkvManager.getInstance().openMmkv("MMKV_NAME_FLOW_PROCEED_FIRST_PAGE")
                mmkv.encode(
                    "KEY_PROCEED_FIRST_PAGE_BACK_POINT",
                    "${backPointManager.current}"
                )
                return
            }
        }
        when (this.routerType) {
            RouterType.Native -> {
                Timber.i("navigator ${this.path}")
                // Native pages get arguments as a Serializable web-fragment Arguments, built with
                // empty strings for a missing web URL or UI style.
                ARouter.getInstance().build(this.path)
                    .withString("destinationPath", destinationPath)
                    .withString("passingOnExtraData", passingOnExtraData)
                    .withParcelableArrayList("stack", stack.toArrayList())
                    .withParcelableArrayList("full_stack", stack.toArrayList())
                    .withIntegerArrayList(
                        "inProgress",
                        arrayListOf(inProgress, 0)
                    )
                    .withBoolean("FROM_CHALLENGE", isFromChallenge)
                    .withSerializable(
                        "arguments",
                        AbstractWebFragment.Companion.Arguments(
                            this.webUrl ?: "",
                            this.pageTitle,
                            this.uiStyle ?: ""
                        )
                    )
                    .navigation()
            }
            RouterType.WebView -> {
                Timber.i("navigator ${this.path}")
                // Same extras as Native, but arguments is a WebViewActivity Arguments attached
                // with withObject rather than as a Serializable.
                ARouter.getInstance().build(this.path)
                    .withString("destinationPath", destinationPath)
                    .withString("passingOnExtraData", passingOnExtraData)
                    .withParcelableArrayList("stack", stack.toArrayList())
                    .withParcelableArrayList("full_stack", stack.toArrayList())
                    .withIntegerArrayList(
                        "inProgress",
                        arrayListOf(inProgress, 0)
                    )
                    .withBoolean("FROM_CHALLENGE", isFromChallenge)
                    .withObject(
                        "arguments",
                        WebViewActivity.Navigator.Arguments(
                            this.webUrl ?: "",
                            this.pageTitle,
                            this.uiStyle ?: ""
                        )
                    )
                    .navigation()
            }
            RouterType.Flutter -> {
                val flutterRouter = FlutterRouter()
                val request = DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath(this.path)
                    .build()
                // Flutter routes receive no arguments entry; the path goes into a DeepLinkRequest
                // and the rest into the extras Bundle.
                flutterRouter.openRoute(
                    request,
                    extras = bundleOf(
                        "destinationPath" to destinationPath,
                        "passingOnExtraData" to passingOnExtraData,
                        "stack" to stack.toArrayList(),
                        "full_stack" to stack.toArrayList(),
                        "inProgress" to arrayListOf(inProgress, 0),
                        "FROM_CHALLENGE" to isFromChallenge
                    )
                )
            }
            else -> {}
        }
    }
}
