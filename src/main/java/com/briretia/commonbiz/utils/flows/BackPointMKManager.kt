/*
 * Keeps a fixed chain of five back-point screens split across two stacks. Starting a flow moves
 * routes from a forward stack onto a back stack, and going back moves them the other way. The
 * forward stack is seeded with routes 1 through 5, route 1 on top, so the first start reaches
 * route 1 and the next reaches route 2. Once all five sit on the back stack, intents open their
 * own target directly. init must run before any public method, because each one calls
 * checkInitialized first. Navigation goes through ARouter by route path, and the StartIntent
 * travels as the START_INTENT extra.
 */
package com.briretia.commonbiz.utils.flows

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bridge.DeepLinkRequest
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.bean.RouterType
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import proto.ActionOuterClass
import timber.log.Timber
import java.util.LinkedList

private const val PATH_ACTIVITY_BACK_POINT_1 = "/path/BackPoint1Path"
private const val PATH_ACTIVITY_BACK_POINT_2 = "/path/BackPoint2Path"
private const val PATH_ACTIVITY_BACK_POINT_3 = "/path/BackPoint3Path"
private const val PATH_ACTIVITY_BACK_POINT_4 = "/path/BackPoint4Path"
private const val PATH_ACTIVITY_BACK_POINT_5 = "/path/BackPoint5Path"

object BackPointMKManager {

    /**
     * Each subtype is a singleton tied to one route path. Ordering and toString both use the
     * simple class name, so BackPoint1Route sorts before BackPoint2Route by plain string
     * comparison.
     */
    sealed class BackPointRoute(val path: String) : Comparable<BackPointRoute> {
        fun compareToPath(other: BackPointRoute): Int {
            return this.toString().compareTo(other.toString())
        }

        override fun compareTo(other: BackPointRoute): Int {
            return compareToPath(other)
        }

        override fun toString(): String {
            return this::class.java.simpleName
        }

        companion object PathLookup {
            /**
             * Maps one of the five path constants back to its route object and returns null for
             * any other string, including a path that differs only in case.
             */
            fun fromPath(path: String): BackPointRoute? {
                return when (path) {
                    PATH_ACTIVITY_BACK_POINT_1 -> BackPoint1Route
                    PATH_ACTIVITY_BACK_POINT_2 -> BackPoint2Route
                    PATH_ACTIVITY_BACK_POINT_3 -> BackPoint3Route
                    PATH_ACTIVITY_BACK_POINT_4 -> BackPoint4Route
                    PATH_ACTIVITY_BACK_POINT_5 -> BackPoint5Route
                    else -> null
                }
            }
        }

        object BackPoint1Route :
            BackPointRoute(PATH_ACTIVITY_BACK_POINT_1)

        object BackPoint2Route :
            BackPointRoute(PATH_ACTIVITY_BACK_POINT_2)

        object BackPoint3Route :
            BackPointRoute(PATH_ACTIVITY_BACK_POINT_3)

        object BackPoint4Route :
            BackPointRoute(PATH_ACTIVITY_BACK_POINT_4)

        object BackPoint5Route :
            BackPointRoute(PATH_ACTIVITY_BACK_POINT_5)
    }

    /**
     * The last route of the chain serves as home, and every read returns the same object.
     */
    val homePath: BackPointRoute
        get() = BackPointRoute.BackPoint5Route

    /**
     * Both stacks use LinkedList push, pop and peek, which all act on the head, so the head of
     * backStack is the newest route. While only the methods here move routes, each route sits in
     * exactly one of the two stacks, since every move pops from one and pushes onto the other.
     */
    val backStack = LinkedList<BackPointRoute>()
    private val forwardStack = LinkedList<BackPointRoute>()

    private val flutterRouter = FlutterRouter()

    /**
     * Null when no back point has been started yet or all of them have been popped.
     */
    val current: BackPointRoute?
        get() = backStack.peek()

    private var initialized = false
    private var deepLinkHandler: DeepLinkHandler? = null

    /**
     * Pushing in reverse order leaves BackPoint1Route at the head, so the chain is entered at
     * route 1.
     */
    init {
        forwardStack.push(BackPointRoute.BackPoint5Route)
        forwardStack.push(BackPointRoute.BackPoint4Route)
        forwardStack.push(BackPointRoute.BackPoint3Route)
        forwardStack.push(BackPointRoute.BackPoint2Route)
        forwardStack.push(BackPointRoute.BackPoint1Route)
    }

    /**
     * Stores the handler used for deep links and for launching an intent when the back stack is
     * empty; calling it again replaces the handler.
     */
    fun init(deepLinkHandler: DeepLinkHandler) {
        this.deepLinkHandler = deepLinkHandler
        initialized = true
    }

    private fun checkInitialized(): Boolean {
        if (!initialized)
            throw IllegalStateException("BackPointMKManager has not init")
        return true
    }

    /**
     * Opens the route now on top of the back stack without extra flags, and does nothing when the
     * back stack is empty.
     */
    private fun navigateToTop(activity: FragmentActivity, startIntent: StartIntent) {
        backStack.peek()?.let { backPointRoute ->
            val path = backPointRoute.path
            Timber.d("navigator $path")
            val postcard = ARouter.getInstance()
                .build(path)
            postcard.withParcelable("START_INTENT", startIntent)
                .navigation(activity)
        }
    }

    /**
     * Moves routes from the back stack to the forward stack up to and including the first one
     * whose path matches popTo, without navigating. For example, with back stack 3, 2, 1 (head
     * first) and popTo route 2, routes 3 and 2 move and route 1 stays on top.
     */
    fun popTo(popTo: BackPointRoute) {
        checkInitialized()

        if (backStack.isEmpty()) {
            return
        }

        // A target that is absent from the back stack leaves both stacks untouched instead of
        // emptying them.
        if (backStack.none { it.path == popTo.path }) {
            return
        }

        do {
            val current = backStack.pop()
            forwardStack.push(current)
        } while (backStack.isNotEmpty() && current.path != popTo.path)
    }

    /**
     * Unwinds the back stack and reopens the last route it removed with SINGLE_TOP and CLEAR_TOP,
     * so an existing instance of that activity is reused and the activities above it are finished.
     */
    fun launchBackPoint(
        activity: FragmentActivity,
        popTo: BackPointRoute? = null,
        startIntent: StartIntent? = null
    ) {
        checkInitialized()

        // With nothing to go back to, the start intent is launched directly with an empty
        // callback. Nothing happens when the intent or the handler is missing.
        if (backStack.isEmpty()) {
            deepLinkHandler?.let { handler ->
                if (startIntent != null) {
                    launchIntent(
                        activity,
                        startIntent,
                        handler,
                        handler.flutterPageRouter
                    ) {}
                }
            }
            return
        }

        var current: BackPointRoute
        // Without popTo, exactly one route moves. With popTo, routes keep moving until the
        // matching route has moved or the stack is empty. For example, back stack 3, 2, 1 with
        // popTo route 2 moves 3 and then 2, and opens route 2's path. If popTo is not on the
        // stack, every route moves and the bottom one is opened.
        do {
            current = backStack.pop()
            forwardStack.push(current)
        } while (popTo != null &&
            backStack.isNotEmpty() &&
            current.path != popTo.path
        )

        val path = current.path
        Timber.d("navigator $path")
        val postcard = ARouter.getInstance()
            .build(path)
        postcard.withFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
            .withParcelable("START_INTENT", startIntent)
            .navigation(activity)
    }

    /**
     * The first element is true when the intent was taken on, either by advancing the chain or by
     * opening the target directly. It is false for a deep link the handler cannot take or for any
     * other router type. The second element is always null.
     */
    fun startBackPointWithIntent(activity: FragmentActivity, intent: StartIntent): Pair<Boolean, Any?> {
        checkInitialized()
        when (intent.routerType) {
            RouterType.Native -> {
                // While the chain has routes left, the intent's own target is not opened; the
                // intent rides along as START_INTENT to the next back-point screen.
                if (forwardStack.isNotEmpty()) {
                    backStack.push(forwardStack.pop())
                    navigateToTop(activity, intent)
                } else {
                    val path = intent.path
                    Timber.d("navigator $path")
                    val postcard = ARouter.getInstance()
                        .build(path)
                    intent.intentData?.let { data ->
                        postcard.with(data)
                    }
                    postcard.navigation(activity)
                }
            }
            RouterType.Flutter -> {
                if (forwardStack.isNotEmpty()) {
                    backStack.push(forwardStack.pop())
                    navigateToTop(activity, intent)
                } else {
                    val deepLinkRequest = DeepLinkRequest.DeepLinkRequestBuilder()
                        .setPath(intent.path)
                        .putArgument("data", GsonUtils.toJson3(intent.intentData))
                        .build()
                    flutterRouter.openRoute(deepLinkRequest, activity)
                }
            }
            RouterType.DeepLink -> {
                // With no handler set, the result is null, which falls through to returning false.
                val deepLinkParseResult = deepLinkHandler?.checkDeepLink(Uri.parse(intent.path))
                if (deepLinkParseResult == DeepLinkParseResult.CAN_HANDLE) {
                    if (forwardStack.isNotEmpty()) {
                        backStack.push(forwardStack.pop())
                        navigateToTop(activity, intent)
                    } else {
                        // This runs in the activity's lifecycle scope, so handling is cancelled if
                        // the activity is destroyed first. The method returns true without waiting
                        // for the coroutine.
                        activity.lifecycleScope.launch {
                            val action = intent.intentData?.getString("action")
                            val location = intent.intentData?.getParcelable<ETLocation>("location")
                            // The extra map is read as a Parcelable and kept only if it is also a
                            // MutableMap; otherwise null is passed on.
                            val extraInfo = intent.intentData?.getParcelable<Parcelable>("extraMap") as? MutableMap<String, Any?>
                            // Both flags default to false when intentData is null.
                            val ignoreCompletedSurvey = intent.intentData?.getBoolean("immediately") ?: false
                            val needLogin = intent.intentData?.getBoolean("needLogin") ?: false

                            deepLinkHandler?.handleUrl(
                                intent.path,
                                when {
                                    // A missing or blank action passes null, and so does a
                                    // string that names no Action constant.
                                    action.isNullOrBlank().not() -> runCatching { ActionOuterClass.Action.valueOf(action!!) }.getOrNull()
                                    else -> null
                                },
                                location,
                                extraInfo,
                                ignoreCompletedSurvey,
                                needLogin
                            )
                        }
                    }
                    return Pair(true, null)
                } else {
                    return Pair(false, null)
                }
            }
            else -> {
                return Pair(false, null)
            }
        }
        return Pair(true, null)
    }
}
