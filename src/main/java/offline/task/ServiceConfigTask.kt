/*
 * Fetches the remote offline configuration and passes each mode's OfflineData to
 * schedule.notifyFinished. A serviceConfig already stored on the action is reused without a
 * request. Otherwise the response map is read, and the action's own key takes precedence over
 * delivering data to each registered mode. notifyFinished(action.mode, null) signals that no
 * configuration was found.
 */
package offline.task

import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.Request
import com.briretia.offlinepackage.work.OfflineWorkManager

/**
 * 服务配置任务类，继承自[RetryableTask]。
 *
 * 该类的主要任务是调用远程配置服务获取配置信息，并处理不同的离线模式逻辑。
 *
 * 处理流程如下：
 * 1. 若当前模式已有服务配置，则直接使用该配置。
 * 2. 若配置服务返回了当前模式的配置，则以该配置处理当前模式。
 * 3. 否则若存在已注册的离线模式，则逐个处理其配置。
 * 4. 否则认为配置服务没有该离线包的配置。
 *
 * @param handler 工作流调度器。
 */
class ServiceConfigTask(handler: WorkFlowSchedule) : RetryableTask(handler) {

    /**
     * 执行服务配置任务。
     *
     * @param action 任务动作信息，包含模式、请求地址等。
     * @return 执行结果，始终返回 true。
     */
    override fun execute(action: TaskAction) : Boolean {
        // requestConfig runs even when the cached configuration is then reused.
        schedule.requestConfig()
        // 若当前模式已有服务配置，无需再次请求
        if (action.mode.key.isNotEmpty() && action.serviceConfig != null) {
            schedule.notifyFinished(data = action.serviceConfig)
            return true
        }
        val request = OfflineWorkManager.remoteHandler.execute(Request(
            rURL = action.requestUrl,
            requestTimes = retryCounter.get(),
            maxRetry = maxRetries
        ))
        // A null response body throws NullPointerException here, and because shouldRetry is not
        // overridden, tryRetry would not retry it.
        val data = request.data!! as Map<String, OfflineData>
        when {
            // 若 Data 中包含指定的离线模式数据，则处理该模式
            data.containsKey(action.mode.key) -> {
                val offlineData = data[action.mode.key]
                action.serviceConfig = offlineData
                schedule.notifyFinished(data = offlineData)
            }
            // 若存在已注册的离线模式，则逐个处理
            OfflineWorkManager.registeredModes.isNotEmpty() ->
                OfflineWorkManager.registeredModes.toList().forEach { mode ->
                // 逐个处理每个离线模式的数据
                    data[mode.key]?.run {
                        // Modes absent from the map get no callback, and action.serviceConfig
                        // stays unset in this branch.
                        schedule.notifyFinished(mode, this)
                    }
                }

            else -> schedule.notifyFinished(action.mode, null)
        }
        return true
    }


    override fun reset() {
        super.reset()
        addAction(TaskAction.ACTION_FETCH_DATA)
    }

    override fun isPatch() = true
}
