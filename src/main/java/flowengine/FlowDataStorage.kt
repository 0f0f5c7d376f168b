package flowengine

import com.briretia.flowenginelib.FlowDataWrapper

/** Keeps a flow's state (its data, pages and position) under the flow's key. */
interface FlowDataStorage<T> {
    fun save(flowId: String, flowDataWrapper: FlowDataWrapper<T>)

    fun loadData(flowId: String): FlowDataWrapper<T>?
}
