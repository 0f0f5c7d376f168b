package campaign.trigger

import campaign.ActivityComponent
import campaign.CampaignConditions
import campaign.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.moengage.trigger.evaluator.internal.models.EventType
import com.moengage.trigger.evaluator.internal.models.NodeType
import java.util.Stack
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sdk.SdkInstance

/**
 * Helps in evaluating campaign meta containing the trigger details along with filters.
 * The evaluation is divided into two parts:
 * 1. Primary conditions - every primary action should be verified if its target points are satisfied or not. Continue with
 * the secondary conditions only from the marked primary nodes
 * 2. Secondary condition - should check from all possible paths that target points of any one of those paths matches
 */
internal class CampaignPathManager(private val sdkInstance: SdkInstance) {
    private val tag = "TriggerEvaluator_2.2.0_CampaignPathManager"
    private val evaluator = ConditionEvaluator(sdkInstance)

    /**
     * Marks all primary nodes for which target points match with the event received from the device.
     *
     * @param campaignPathNodes : Starting nodes of the campaign path.
     * @param event : Event that needs to be evaluated.
     *
     * @return A [Pair], where the first element indicates whether at least one primary node was marked, and the second element is
     * true if a node has the same [ActivityComponent.name] as the [event] but its target points don't match.
     *
     * Note : Only the given starting nodes are checked, their child nodes are not visited.
     */
    fun markMatchingPrimaryNodesForEvent(
        campaignPathNodes: Set<CampaignConditions>,
        event: ActivityComponent
    ): Pair<Boolean, Boolean> {
        sdkInstance.logger.log { "$tag markMatchingPrimaryNodesForEvent() : event = $event" }

        var isNodeMarked = false
        var isEvaluationFailed = false

        campaignPathNodes.forEach { node ->
            if (node.nodeType != NodeType.PRIMARY) {
                // only primary nodes are evaluated here
                return@forEach
            }
            // A node matches only when the event satisfies both the action name and the attribute
            // filters checked by the evaluator.
            if (evaluator.matches(event, node.actionName, node.attributes)) {
                // target points match, mark the event
                sdkInstance.logger.log { "$tag markMatchingPrimaryNodesForEvent() : node matched" }
                isNodeMarked = true
                // The mark persists across calls. It is cleared only by resetCampaignNodes or
                // resetNonMatchingPrimaryEvent, so earlier matches still count for later secondary
                // evaluation.
                node.hasConditionSatisfied = true
            } else if (event.name == node.actionName) {
                // event name match, but target points mismatch, mark evaluation to be failed
                sdkInstance.logger.log { "$tag markMatchingPrimaryNodesForEvent() : Trigger Evaluation Failed for Node" }
                // Both flags can be true after one call when one primary node matches and another
                // with the same action name does not.
                isEvaluationFailed = true
            }
        }

        sdkInstance.logger.log { "$tag markMatchingPrimaryNodesForEvent() : isNodeMarked = $isNodeMarked" }
        return isNodeMarked to isEvaluationFailed
    }

    /**
     * Marks all secondary nodes, belonging to matched primary node, and for which target points match with the
     * event received from the device.
     *
     * @param campaignPathNodes : Starting nodes of the campaign path.
     * @param event : Event received from the device.
     *
     * @return A [Pair], where the first element indicates whether at least one secondary node was marked, and the second element is
     * true if a node has the same [ActivityComponent.name] as the [event] but its target points don't match.
     *
     * Note : Only the children of marked primary nodes are looked at for secondary conditions.
     */
    fun markMatchingSecondaryNodesForEvent(
        campaignPathNodes: Set<CampaignConditions>,
        event: ActivityComponent
    ): Pair<Boolean, Boolean> {
        sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : event = $event" }

        // With no nodes there is nothing to traverse, so neither flag can be set.
        if (campaignPathNodes.isEmpty()) {
            sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : returning node is empty" }
            return false to false
        }

        // The traversal is depth-first. Order does not affect the result, because the flags only
        // accumulate and there is no early exit.
        val nodeStack = Stack<CampaignConditions>()
        nodeStack.addAll(campaignPathNodes)

        var isNodeMarked = false
        var isTriggerFailed = false

        while (nodeStack.isNotEmpty()) {
            val node = nodeStack.pop()
            when (node.nodeType) {
                NodeType.PRIMARY -> {

                    // The whole subtree of an unmarked primary node is skipped. Secondary events
                    // count only under a primary that has already matched.
                    if (!node.hasConditionSatisfied) {
                        // only check secondary nodes if primary node is marked
                        sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : primary node not marked, checking for other primary node if any" }
                        continue
                    }

                    // add nodes and continue finding next primary with marked nodes. Logic:
                    // if primary2 and primary3 are children of primary1, check for next nodes only if primary1 is marked
                    nodeStack.addAll(node.nextNodes)
                    sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : calling for next nodes" }
                }

                NodeType.SECONDARY -> {
                    // A node that is already marked is not evaluated again. A later event with the
                    // same name but mismatching attributes can't unmark it or set isTriggerFailed.
                    if (!node.hasConditionSatisfied) {
                        // mark only if node has not been yet marked
                        val match = evaluator.matches(event, node.actionName, node.attributes)
                        if (match) {
                            isNodeMarked = true
                            node.hasConditionSatisfied = true
                            sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : nodes matched" }
                        } else if (event.name == node.actionName) {
                            sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : Trigger Evaluation Failed for Node" }
                            isTriggerFailed = true
                        }
                    }

                    sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : calling for next nodes" }
                    // Children are pushed whether or not this node matched. A deeper secondary
                    // node can therefore be marked before its parent. Parent-then-child order is
                    // only enforced later, by doesPathExistForCampaign.
                    nodeStack.addAll(node.nextNodes)
                }
            }
        }

        sdkInstance.logger.log { "$tag markMatchingSecondaryNodesForEvent() : isNodeMarked = $isNodeMarked" }

        return isNodeMarked to isTriggerFailed
    }


    /**
     * Builds a triggered path for the secondary conditions.
     * All nodes built are secondary nodes,
     * the filters are joined with either the `or` or the `and` operator.
     */
    @Throws(JSONException::class)
    fun buildSecondaryTriggeredPath(secondaryTrigger: JSONObject): Set<CampaignConditions> {
        sdkInstance.logger.log { "$tag buildSecondaryTriggeredPath() : trigger = $secondaryTrigger" }
        // An object without filter_operator is a single event leaf. A missing action_name throws
        // JSONException from getString.
        if (!secondaryTrigger.has("filter_operator")) {
            sdkInstance.logger.log { "$tag buildSecondaryTriggeredPath() : trigger is of type event" }
            val actionName = secondaryTrigger.getString("action_name")
            val attributes = secondaryTrigger.optJSONObject("attributes")
            val eventType = TriggerUtils.getEventType(secondaryTrigger)
            val nodeType = NodeType.SECONDARY
            // has_condition_satisfied restores the mark written by getFilterObject, so a path
            // survives a round trip through JSON.
            val isNodeSatisfied = secondaryTrigger.optBoolean("has_condition_satisfied", false)
            return setOf(CampaignConditions(actionName, attributes, eventType, nodeType, isNodeSatisfied, LinkedHashSet()))
        }

        val filterOperator = secondaryTrigger.getString("filter_operator")
        val filters = secondaryTrigger.getJSONArray("filters")
        sdkInstance.logger.log { "$tag buildSecondaryTriggeredPath() : filters = $filters, filterOperator = $filterOperator" }

        var resultPaths = mutableSetOf<CampaignConditions>()
        for (i in 0 until filters.length()) {
            val nextFilter = filters.getJSONObject(i)
            val paths = buildSecondaryTriggeredPath(nextFilter)
            // For "or", the alternative root sets are simply combined. Each alternative starts a
            // separate path.
            if (filterOperator == "or") {
                resultPaths.addAll(paths)
            } else {
                // The first filter of an "and" group seeds the roots that later filters are
                // appended to.
                if (resultPaths.size == 0) {
                    resultPaths.addAll(paths)
                } else {
                    // The accumulated roots stay the same; each further filter's nodes are hung
                    // under every current leaf. For "and" of A, B, C the result is A -> B -> C.
                    // Any operator other than "or" is handled this way.
                    resultPaths = appendTwoPathsWithAndOperator(resultPaths, paths).toMutableSet()
                }
            }
        }
        sdkInstance.logger.log { "$tag buildSecondaryTriggeredPath() : path built $resultPaths" }
        return resultPaths
    }

    /**
     * Builds trigger conditions for the provided campaign path. The trigger conditions have two parts first one being
     * the `primary_condition` and the second one being `secondary_condition`.
     *
     * @param campaignPathInfo : An instance of [CampaignPathInfo] that includes all the nodes for the campaign and the
     * time to wait post which campaign will be eligible for trigger, which is needed only in case of secondary conditions.
     */
    @Throws(JSONException::class)
    fun buildTriggerCondition(
        campaignPathInfo: CampaignPathInfo
    ): JSONObject {
        val campaignPaths = campaignPathInfo.campaignPathNodes
        sdkInstance.logger.log { "$tag buildTriggerCondition() : paths = $campaignPaths" }
        // The empty object has no primary_condition, so passing it to buildCampaignTriggeredPath
        // would throw JSONException.
        if (campaignPaths.isEmpty()) {
            sdkInstance.logger.log { "$tag buildTriggerCondition() : campaign path is empty returning empty object" }
            return JSONObject()
        }

        val primaryTriggerCondition =
            JSONObject().put("primary_condition", JSONObject().put("included_filters", buildPrimaryTriggeredCondition(campaignPaths)))
        sdkInstance.logger.log { "$tag buildTriggerCondition() : primaryCondition = $primaryTriggerCondition" }

        // Only the first node's children are read. This works because buildCampaignTriggeredPath
        // creates every primary node as a leaf, then gives each of them the same secondary roots.
        if (campaignPaths.first().nextNodes.isNotEmpty()) {
            sdkInstance.logger.log { "$tag buildTriggerCondition() : adding secondary condition" }
            // The wait time is divided by 1000 with integer division, so the fraction is dropped.
            // For example, 90500 becomes a wait_period of 90 seconds.
            primaryTriggerCondition.put("trigger_wait_time", buildWaitPeriod(campaignPathInfo.triggerWaitTime))
            primaryTriggerCondition.put(
                "secondary_condition",
                JSONObject().put("included_filters", buildSecondaryTriggeredCondition(campaignPaths.first().nextNodes))
            )
        }

        sdkInstance.logger.log { "$tag buildTriggerCondition() : built condition $primaryTriggerCondition" }

        return primaryTriggerCondition
    }

    /**
     * Reset each node marked for the campaign. Any nodes marked would be reset from the [eventNodes] recursively.
     */
    fun resetCampaignNodes(eventNodes: Set<CampaignConditions>) {
        sdkInstance.logger.log { "$tag resetCampaignNodes() : " }
        val nodeStack = Stack<CampaignConditions>()
        nodeStack.addAll(eventNodes)
        while (nodeStack.isNotEmpty()) {
            val node = nodeStack.pop()
            // Every reachable node is cleared, whether primary or secondary. A shared node may be
            // visited more than once, which is harmless.
            node.hasConditionSatisfied = false
            nodeStack.addAll(node.nextNodes)
        }
    }

    /**
     * Any non matching primary event is reset
     */
    fun resetNonMatchingPrimaryEvent(
        campaignPathNodes: Set<CampaignConditions>,
        event: ActivityComponent
    ) {
        sdkInstance.logger.log { "$tag resetNonMatchingPrimaryEvent() : event = $event" }
        campaignPathNodes.forEach { node ->
            if (node.nodeType != NodeType.PRIMARY) {
                return@forEach
            }

            val match = evaluator.matches(event, node.actionName, node.attributes)
            if (!match) {
                sdkInstance.logger.log { "$tag resetNonMatchingPrimaryEvent() : node matched" }
                // This only clears marks. A node matching the current event keeps whatever state
                // it already had and is not set to satisfied here.
                node.hasConditionSatisfied = false
            }
        }
    }

    /**
     * Returns true if any node of the campaign path has the [EventType.HAS_NOT_EXECUTED] event type.
     */
    fun doesContainHasNotEvent(campaignPathNodes: Set<CampaignConditions>): Boolean {
        sdkInstance.logger.log { "$tag doesContainHasNotEvent() : " }
        if (campaignPathNodes.isEmpty()) {
            sdkInstance.logger.log { "$tag doesContainHasNotEvent() : no nodes available, returning false" }
            return false
        }

        val nodeStack = Stack<CampaignConditions>()
        nodeStack.addAll(campaignPathNodes)
        while (nodeStack.isNotEmpty()) {
            val node = nodeStack.pop()
            // The search stops at the first hasNot node found anywhere in the graph.
            if (node.eventType == EventType.HAS_NOT_EXECUTED) {
                sdkInstance.logger.log { "$tag doesContainHasNotEvent() : event type hasNot, returning true" }
                return true
            }
            nodeStack.addAll(node.nextNodes)
        }

        sdkInstance.logger.log { "$tag doesContainHasNotEvent() : no hasNot event found" }
        return false
    }

    /**
     * Returns true if a satisfied path from a starting node down to a last node exists.
     */
    fun doesPathExistForCampaign(
        triggerPoint: EvaluationTriggerPoint,
        campaignPaths: Set<CampaignConditions>
    ): Boolean {
        sdkInstance.logger.log { "$tag doesPathExistForCampaign() : triggerPoint = $triggerPoint" }
        val nodeStack = Stack<CampaignConditions>()
        nodeStack.addAll(campaignPaths)
        while (nodeStack.isNotEmpty()) {
            val node = nodeStack.pop()
            when (node.nodeType) {
                NodeType.PRIMARY -> {
                    sdkInstance.logger.log { "$tag doesPathExistForCampaign() : processing primary node" }
                    if (!node.hasConditionSatisfied) {
                        sdkInstance.logger.log { "$tag doesPathExistForCampaign() : node not matched, continue with next primary node" }
                        // primary node not marked, continue with next primary
                        continue
                    }
                    sdkInstance.logger.log { "$tag doesPathExistForCampaign() : node matched, checking for next nodes" }
                    // A marked primary node with no children is already a complete path.
                    if (node.nextNodes.isEmpty()) {
                        sdkInstance.logger.log { "$tag doesPathExistForCampaign() : path found with primary events only" }
                        return true
                    }
                    nodeStack.addAll(node.nextNodes)
                }

                NodeType.SECONDARY -> {
                    sdkInstance.logger.log { "$tag doesPathExistForCampaign() : processing secondary node" }
                    when (node.eventType) {
                        EventType.HAS_EXECUTED -> {
                            sdkInstance.logger.log { "$tag doesPathExistForCampaign() : eventType hasExecuted" }

                            if (!node.hasConditionSatisfied) {
                                sdkInstance.logger.log { "$tag doesPathExistForCampaign() : node not matched checking for other path" }
                                // node hasExecuted not marked, this path is not satisfied
                                continue
                            }

                            sdkInstance.logger.log { "$tag doesPathExistForCampaign() : node matched, checking for next nodes" }

                            // This node is marked and has no children, so the whole branch leading
                            // here has been satisfied.
                            if (node.nextNodes.isEmpty()) {
                                sdkInstance.logger.log { "$tag doesPathExistForCampaign() : path found for secondary events" }
                                // there are no more nodes in this path
                                return true
                            }

                            nodeStack.addAll(node.nextNodes)
                        }

                        EventType.HAS_NOT_EXECUTED -> {
                            sdkInstance.logger.log { "$tag doesPathExistForCampaign() : eventType hasNotExecuted" }

                            // A marked hasNot node means its event did occur, so every path
                            // through it is dropped.
                            if (node.hasConditionSatisfied) {
                                sdkInstance.logger.log { "$tag doesPathExistForCampaign() : node matched, checking for other path if any" }
                                // hasNot node marked, this path is not satisfied
                                continue
                            }

                            // hasNot Node has not been marked, the path continues only for the scheduled job trigger point
                            if (triggerPoint == EvaluationTriggerPoint.SCHEDULED_JOB) {
                                sdkInstance.logger.log { "$tag doesPathExistForCampaign() : proceeding with next nodes as trigger point is scheduled job" }
                                if (node.nextNodes.isEmpty()) {
                                    sdkInstance.logger.log { "$tag doesPathExistForCampaign() : path found for secondary events" }
                                    return true
                                }
                                nodeStack.addAll(node.nextNodes)
                            }
                        }
                    }
                }
            }
        }

        sdkInstance.logger.log { "$tag doesPathExistForCampaign() : no path exist" }
        return false
    }

    /**
     * Builds the filter json of a single node.
     */
    @Throws(JSONException::class)
    fun getFilterObject(node: CampaignConditions): JSONObject {
        sdkInstance.logger.log { "$tag getFilterObject() : " }
        val filterObject = JSONObject()
            .put("action_name", node.actionName)
            .put("attributes", node.attributes)
            .put("executed", node.eventType == EventType.HAS_EXECUTED)
            .put("has_condition_satisfied", node.hasConditionSatisfied)

        return filterObject
    }

    /**
     * Returns the nodes without next nodes reachable from [pathNodes].
     */
    fun getLastNodesForPath(pathNodes: Set<CampaignConditions>): Set<CampaignConditions> {
        sdkInstance.logger.log { "$tag getLastNodesForPath() : pathNode size = ${pathNodes.size}" }
        val nodeStack = Stack<CampaignConditions>()
        nodeStack.addAll(pathNodes)
        val lastNodes = mutableSetOf<CampaignConditions>()
        while (nodeStack.isNotEmpty()) {
            val node = nodeStack.pop()
            // A node with no children is a leaf of the path. Nodes with children are never
            // collected.
            if (node.nextNodes.isEmpty()) {
                lastNodes.add(node)
            } else {
                nodeStack.addAll(node.nextNodes)
            }
        }
        sdkInstance.logger.log { "$tag getLastNodesForPath() : last size = ${lastNodes.size}" }
        return lastNodes
    }

    /**
     * Appends [pathNodes2] as next nodes to every last node of [pathNodes1].
     */
    fun appendTwoPathsWithAndOperator(
        pathNodes1: Set<CampaignConditions>,
        pathNodes2: Set<CampaignConditions>
    ): Set<CampaignConditions> {
        sdkInstance.logger.log { "$tag appendTwoPathsWithAndOperator() : " }
        if (pathNodes2.isEmpty()) {
            sdkInstance.logger.log { "$tag appendTwoPathsWithAndOperator() : second path is empty" }
            // With nothing to append, the first path is returned as is.
            return pathNodes1
        }

        if (pathNodes1.isEmpty()) {
            sdkInstance.logger.log { "$tag appendTwoPathsWithAndOperator() : first path is empty" }
            // An empty first path has no leaves to attach to, so the second path becomes the
            // result.
            return pathNodes2
        }

        // Leaves are collected before anything is attached, so nodes added here are never treated
        // as leaves of this same call. Every leaf receives the same pathNodes2 instances, so one
        // child node can be shared by several parents. Its mark is then shared too.
        val lastNodesPathOne = getLastNodesForPath(pathNodes1)
        lastNodesPathOne.forEach { node ->
            pathNodes2.forEach {
                node.nextNodes.add(it)
            }
        }

        // The returned set is pathNodes1 itself, changed in place through its leaves' nextNodes.
        // No copy is made.
        return pathNodes1
    }

    /**
     * Builds the filter json of a secondary node together with the filters of all its next nodes.
     */
    @Throws(JSONException::class)
    fun getSecondaryNodeFilters(eventNode: CampaignConditions): JSONObject {
        sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : " }
        if (eventNode.nextNodes.isEmpty()) {
            sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : next node is empty, returning filter object" }
            return getFilterObject(eventNode)
        }
        val nextNodes = mutableSetOf<JSONObject>()
        eventNode.nextNodes.forEach { node ->
            sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : building next nodes filters" }
            nextNodes.add(getSecondaryNodeFilters(node))
        }

        val filterObject = getFilterObject(eventNode)

        // A single child needs no "or". The current node and its child are joined directly with
        // "and".
        if (nextNodes.size == 1) {
            sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : single next node" }
            val node = nextNodes.first()
            if (node.has("filter_operator")) {
                sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : directly appending to last filter operator" }
                // requirement satisfied by adding node to same filter operator
                // always and operator
                val existingFilters = node.getJSONArray("filters")
                val orderedFilters = JSONArray().put(filterObject)
                for (i in 0 until existingFilters.length()) orderedFilters.put(existingFilters.get(i))
                node.put("filters", orderedFilters)
                return node
            }

            sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : no filter operator available, building and operator" }
            // {operator : and, filters: [ current filter, next filter ]}
            val newNode = JSONObject()
                .put("filter_operator", "and")
                .put("filter_type", "nested_filters")
                .put(
                    "filters",
                    JSONArray(setOf(filterObject, node))
                )
            return newNode
        }

        // Several children are alternatives. They are grouped under "or", and that group is
        // combined with the current filter using "and".
        sdkInstance.logger.log { "$tag getSecondaryNodeFilters() : multi next node, adding or operator" }
        val newNode = JSONObject()
            .put("filter_operator", "or")
            .put("filter_type", "nested_filters")
            .put("filters", JSONArray(nextNodes))

        // {operator : and, filters: [ current filter,  {operator: or, filters: [list of next filters]}]}
        return JSONObject().put("filter_operator", "and")
            .put("filter_type", "nested_filters")
            .put(
                "filters",
                JSONArray(setOf(filterObject, newNode))
            )
    }

    /**
     * Builds a triggered path for the entire campaign. A campaign trigger can have two parts, a primary condition and secondary condition.
     *
     * @param campaignTrigger A [JSONObject] containing the trigger conditions.
     *
     * Note : A trigger without a `primary_condition` throws a [JSONException].
     */
    @Throws(JSONException::class)
    fun buildCampaignTriggeredPath(campaignTrigger: JSONObject): Set<CampaignConditions> {
        sdkInstance.logger.log { "$tag buildCampaignTriggeredPath() : trigger = $campaignTrigger" }
        val primaryCondition =
            campaignTrigger.getJSONObject("primary_condition")
                .getJSONObject("included_filters")
        // Each primary node starts as a leaf with an empty next set. The secondary roots attached
        // below are therefore appended under every primary node.
        val primaryPaths = buildPrimaryTriggeredPath(primaryCondition)
        if (!campaignTrigger.has("secondary_condition")) {
            sdkInstance.logger.log { "$tag buildCampaignTriggeredPath() : no secondary condition available" }
            return primaryPaths
        }

        val secondaryCondition =
            campaignTrigger.getJSONObject("secondary_condition")
                .getJSONObject("included_filters")
        // The secondary part can be nested; it is unfolded into chains by
        // buildSecondaryTriggeredPath.
        val secondaryPaths = buildSecondaryTriggeredPath(secondaryCondition)
        // append with logical AND operator
        return appendTwoPathsWithAndOperator(primaryPaths, secondaryPaths)
    }

    /**
     * Builds a triggered path for the primary conditions, one primary node for each element of the filter array.
     */
    @Throws(JSONException::class)
    fun buildPrimaryTriggeredPath(primaryTrigger: JSONObject): Set<CampaignConditions> {
        sdkInstance.logger.log { "$tag buildPrimaryTriggeredPath() : trigger = $primaryTrigger" }
        // only the filters of the primary condition are read, the operator is not used
        val filters = primaryTrigger.getJSONArray("filters")
        val triggerPaths = mutableSetOf<CampaignConditions>()
        for (i in 0 until filters.length()) {
            val node = filters.getJSONObject(i)
            val actionName = node.getString("action_name")
            val attributes = node.optJSONObject("attributes")
            val eventType = TriggerUtils.getEventType(node)
            val nodeType = NodeType.PRIMARY
            val isNodeSatisfied = node.optBoolean("has_condition_satisfied", false)
            // Primary nodes are always created without children. Any nesting comes only from the
            // secondary condition.
            triggerPaths.add(CampaignConditions(actionName, attributes, eventType, nodeType, isNodeSatisfied, LinkedHashSet()))
        }

        return triggerPaths
    }

    /**
     * Builds primary condition json for the trigger conditions.
     */
    @Throws(JSONException::class)
    fun buildPrimaryTriggeredCondition(eventNodes: Set<CampaignConditions>): JSONObject {
        sdkInstance.logger.log { "$tag buildPrimaryTriggeredCondition() : " }
        val filters = JSONArray()
        eventNodes.forEach { node ->
            filters.put(getFilterObject(node))
        }
        // Primary filters are always written as "or": any one primary event can start the
        // campaign.
        sdkInstance.logger.log { "$tag buildPrimaryTriggeredCondition() : filters = $filters" }
        return JSONObject()
            .put("filter_operator", "or")
            .put("filters", filters)
    }

    /**
     * Builds Secondary condition json for the trigger conditions.
     */
    @Throws(JSONException::class)
    fun buildSecondaryTriggeredCondition(eventNodes: Set<CampaignConditions>): JSONObject {
        sdkInstance.logger.log { "$tag buildSecondaryTriggeredCondition() : " }

        // A lone leaf is wrapped in an "or" group, so the secondary included_filters object always
        // carries a filter_operator.
        if (eventNodes.size == 1) {
            sdkInstance.logger.log { "$tag buildSecondaryTriggeredCondition() : returning single node filters" }
            val result = getSecondaryNodeFilters(eventNodes.first())
            if (result.has("filter_operator")) {
                return result
            }
            return JSONObject()
                .put("filter_operator", "or")
                .put(
                    "filters",
                    JSONArray(setOf(result))
                )
        }

        val filters = JSONArray()
        eventNodes.forEach { node ->
            filters.put(getSecondaryNodeFilters(node))
        }
        sdkInstance.logger.log { "$tag buildSecondaryTriggeredCondition() : filters = $filters" }
        return JSONObject()
            .put("filter_operator", "or")
            .put("filters", filters)
    }

    /**
     * Builds wait period json for the trigger conditions.
     */
    @Throws(JSONException::class)
    fun buildWaitPeriod(waitTime: Long): JSONObject {
        return JSONObject()
            .put("wait_period", waitTime / 1000)
            .put("unit", "seconds")
    }
}
