package flowengine

import android.app.Activity

/**
 * Opens a flow page: the page's path, with the flow's data key and the page id for the page to
 * find its FlowManager; addBackPoint is set for pages that hold sub-page groups.
 */
interface ActivityComponent {
    fun navigate(activity: Activity, pagePath: String, flowDataKey: String, pageId: String, addBackPoint: Boolean)
}
