/*
 * Indexes campaign trigger paths so that a node id can be looked up to find the campaigns whose
 * paths contain it. cacheCampaignPath walks every node of a path tree, adds the campaign id to the
 * set kept for that node id in the primary or secondary map, and stores the path under its
 * campaign id; removeCampaign undoes both steps for one id.
 */
package campaign.trigger

import app.state.SdkInstance
import com.moengage.trigger.evaluator.internal.models.NodeType
import evaluation.CampaignPathInfo
import evaluation.CampaignShowPolicy
import evaluation.PathNode
import java.util.Stack

internal class CampaignPathCache(
    private val sdkInstance: SdkInstance,
    val campaignEvaluationListener: CampaignShowPolicy
) {

    private val tag = "TriggerEvaluator_2.2.0_CampaignModuleCache"

    var updated = false

    val primaryNodes = mutableMapOf<String, MutableSet<String>>()

    val secondaryNodes = mutableMapOf<String, MutableSet<String>>()

    val campaignPaths = mutableMapOf<String, CampaignPathInfo>()

    val campaignIds = mutableSetOf<String>()

    val campaignData = mutableMapOf<String, Any>()

    fun cacheCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag addCacheForCampaignPath() : ${campaignPathInfo.campaignId}" }

        // Seeded with the root nodes, and each popped node pushes its children, so every depth is
        // visited; e.g. root A (primary) with child B (secondary) for campaign c1 gives
        // primaryNodes[A]={c1} and secondaryNodes[B]={c1}.
        val stack = Stack<PathNode>().also {
            it.addAll(campaignPathInfo.nodes)
        }

        while (stack.isNotEmpty()) {
            val node = stack.pop()

            when (node.type) {
                NodeType.PRIMARY -> {
                    val set = primaryNodes[node.id] ?: mutableSetOf()
                    set.add(campaignPathInfo.campaignId)
                    primaryNodes[node.id] = set
                }

                NodeType.SECONDARY -> {
                    val set = secondaryNodes[node.id] ?: mutableSetOf()
                    set.add(campaignPathInfo.campaignId)
                    secondaryNodes[node.id] = set
                }
            }
            stack.addAll(node.children)
        }
        campaignPaths[campaignPathInfo.campaignId] = campaignPathInfo
    }

    fun removeCampaign(campaignId: String) {
        sdkInstance.logger.log { "$tag removeCampaignFromCache() : $campaignId" }
        // Node keys stay in the map even when their set becomes empty.
        primaryNodes.entries.forEach {
            it.value.remove(campaignId)
        }

        secondaryNodes.entries.forEach {
            it.value.remove(campaignId)
        }
        campaignPaths.remove(campaignId)
    }
}
