package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import proto.ActionOuterClass
import proto.Page

/**
 * 带有页面曝光 / 离开事件跟踪能力的 Fragment 基类。
 *
 * 继承此类并实现 [getEventLocation] 即可自动在 [onResume] / [onPause] 时
 * 触发 PageEvent / LeavePage 事件上报，无需手动调用
 * [com.briretia.core.analytics.EventTracker.track]。
 *
 * 使用示例：
 * ```kotlin
 * class MyFragment : BasePageFragment<Unit>() {
 *     override fun getEventLocation() = ETLocation(Page.PageName.xxx)
 * }
 * ```
 */
abstract class BasePageFragment<T> : Fragment() {

    /**
     * Fixed for the life of this instance, so every exposure of one fragment shares it; a
     * recreated fragment gets a new value.
     */
    private val pageSessionId = UUID.randomUUID().toString()

    /**
     * 每次 onResume 时刷新，表示当前曝光批次的唯一 ID。
     * 同一次 Page 曝光（PageEvent）与随后的离开（LeavePage）共享相同的 pageShowId。
     */
    private var pageShowId: String = UUID.randomUUID().toString()

    /**
     * 返回该页面特有的事件定位信息。
     * 子类重写此方法即可，父类会自动把 [pageSessionId] / [pageShowId] 注入 [ETLocation.param]。
     */
    open fun getEventLocation(): ETLocation? = null

    /**
     * 构建完整的 [ETLocation]，自动注入 pageSessionId 和 pageShowId。
     */
    fun buildEventLocation(): ETLocation? {
        val base = getEventLocation() ?: return null
        val param = mutableMapOf<String, String>()
        base.param?.let { param.putAll(it) }
        // A pageSessionId supplied by the subclass wins, but pageShowId is always overwritten.
        if (param["pageSessionId"] == null) {
            param["pageSessionId"] = pageSessionId
        }
        param["pageShowId"] = pageShowId
        return ETLocation(base.page, param.toMap())
    }

    /**
     * 用于 EventClick 等事件的 location 兜底解析：
     * 1. 优先使用当前 Fragment 自身通过 [getEventLocation] 提供的 location。
     * 2. 若当前 Fragment 未提供（null），再兜底到承载它的 Activity（若 Activity 是 [BaseActivity]，则取 eventPageImpl）。
     */
    fun resolveEventLocation(): ETLocation? {
        // 1. 当前 Fragment 自身的 location（已注入 pageSessionId / pageShowId）
        buildEventLocation()?.let { return it }
        // 2. 兜底到 Activity
        val activityPage = activity as? BaseActivity
        return activityPage?.eventPageImpl()
    }

    protected fun getPageSessionId(): String = pageSessionId

    private var pageVisible = false
    /**
     * Starts true so the first onResume begins exposure; onHiddenChanged does nothing before that.
     */
    private var paused = true
    private var pageStartTime = 0L
    private var firstResumePending = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            // EventBus 注册失败时忽略
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 跟踪 Fragment 自身的显隐，结合整体前后台状态判定曝光
        // - 切换到隐藏：仅当正在曝光（pageVisible=true）且当前未处于后台时，才上报 LeavePage
        // - 切换到显示：仅当尚未开始页面曝光（pageVisible=false）且当前未处于后台时，才上报 PageEvent
        if (hidden) {
            // The pageVisible and paused checks keep PageEvent and LeavePage strictly alternating,
            // so neither is sent twice in a row.
            if (pageVisible && !paused) {
                pageVisible = false
                endPageTracking()
            }
        } else {
            if (!pageVisible && !paused) {
                pageVisible = true
                startPageTracking()
            }
        }
        // 递归通知子 Fragment，确保嵌套 BasePageFragment 的埋点能触发
        childFragmentManager.fragments.forEach { child ->
            if (child is BasePageFragment<*>) {
                // Children receive the parent's hidden flag, and their own state checks stop
                // duplicate reports.
                child.onHiddenChanged(hidden)
            }
        }
    }

    /**
     * 首次显示回调，仅在第一次 onResume 时触发一次。
     */
    open fun onFirstResume() {}

    open fun startPageTracking() {
        pageStartTime = System.currentTimeMillis()
        trackPageView()
    }

    open fun endPageTracking() {
        val duration = System.currentTimeMillis() - pageStartTime
        pageStartTime = 0
        trackLeavePage(duration)
    }

    private fun trackPageView() {
        // With no location nothing is sent, but pageStartTime is still recorded.
        val location = buildEventLocation() ?: return
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.PageEvent,
            actionLocation = ETLocation(Page.PageName.PageNull),
            pageLocation = location
        )
    }

    private fun trackLeavePage(duration: Long) {
        val location = buildEventLocation() ?: return
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.LeavePage,
            actionLocation = location,
            params = mapOf("duration" to duration.toString())
        )
    }
    override fun onPause() {
        super.onPause()
        // 真正进入后台：Fragment 当前可见且尚未结束曝光时，标记已结束 + 上报 LeavePage。
        // 如果 Fragment 自身已被 onHiddenChanged(hidden=true) 标记为不可见（pageVisible=false），
        // 此处不重复上报，避免双发。
        if (pageVisible && !paused) {
            // After a hide, pageVisible is already false, so paused stays false here and the next
            // onResume does not restart exposure.
            pageVisible = false
            paused = true
            endPageTracking()
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次前台恢复都生成新的 pageShowId，区分同一 pageSessionId 下的不同曝光批次
        pageShowId = UUID.randomUUID().toString()
        // 首次显示时触发回调
        if (firstResumePending) {
            // Runs before tracking starts; the flag is cleared only if it returns normally.
            onFirstResume()
            firstResumePending = false
        }
        // 未在曝光且处于暂停状态时，回到前台开始曝光
        if (!pageVisible && paused) {
            paused = false
            if (!isHidden) {
                pageVisible = true
                startPageTracking()
            }
        }
    }
}
