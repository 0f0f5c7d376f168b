package flowengine

import android.app.Activity
import com.briretia.flowenginelib.FlowDataWrapper
import com.briretia.flowenginelib.FlowPage
import com.briretia.paylater.moudle.kyc.task.FlowData
import java.util.UUID

/**
 * Runs a flow of pages. The flow's state lives in its storage under dataKey, so every page of the
 * flow makes its own FlowManager from the key it was opened with and sees the same data and
 * position; each change is saved at once.
 */
class FlowManager(
    private val activity: Activity,
    private val dataKey: String,
    private val flowNavigator: ActivityComponent,
    dataStorage: FlowDataStorage<FlowData>,
) {
    private val storage = dataStorage

    private val wrapper: FlowDataWrapper<FlowData> = storage.loadData(dataKey) ?: FlowDataWrapper()

    /** The flow's data, shared by its pages. */
    var data: FlowData?
        get() = wrapper.data
        set(value) {
            wrapper.data = value
            save()
        }

    val currentPageIndex: Int
        get() = wrapper.currentPageIndex

    val currentPage: FlowPage?
        get() = wrapper.pageList.getOrNull(wrapper.currentPageIndex)

    fun isLastPage(): Boolean = wrapper.currentPageIndex >= wrapper.pageList.size - 1

    /** A card flow shows the card status page once its last page is submitted. */
    fun shouldShowCardStatus(): Boolean = data?.businessLine == "CARD" && isLastPage()

    /** How many pages count in the progress shown to the user. */
    fun countInProgressPages(): Int = wrapper.pageList.count { it.shouldCountInProgress }

    /** Opens the page after the current one; false when the current page is the last. */
    fun navigateNext(): Boolean {
        val next = wrapper.pageList.getOrNull(wrapper.currentPageIndex + 1) ?: return false
        wrapper.currentPageIndex++
        wrapper.pageStack.push(next)
        wrapper.fullPageStack.push(next)
        save()
        flowNavigator.navigate(activity, next.pagePath, dataKey, next.pageId, next.launchWithBackPointType)
        return true
    }

    /**
     * Replaces the pages from the current one on with these, the first standing for the current page (a submission's
     * answer gives the modules from the submitted one on).
     */
    fun resetPagesFromIndex(pages: List<FlowPage>) {
        wrapper.pageList = wrapper.pageList.take(wrapper.currentPageIndex) + pages
        save()
    }

    /**
     * Goes on with the sub-page group of this name of the current page: its pages come next in
     * the flow. Without such a group the flow goes on as it stands.
     */
    fun proceedToNextPage(groupName: String): Boolean {
        currentPage?.subPageGroups?.firstOrNull { it.groupName == groupName }?.let { group ->
            resetPagesFromIndex(listOfNotNull(currentPage) + group.subPages + wrapper.pageList.drop(wrapper.currentPageIndex + 1))
        }
        return navigateNext()
    }

    /** The page opened before the current one, which the flow goes back to; null on the first page. */
    fun getLastPage(): FlowPage? = wrapper.pageStack.getOrNull(1)

    /** Takes the flow back to the page opened before the current one: the current page leaves the stack. */
    fun resetFlow() {
        val lastPage = getLastPage() ?: return
        wrapper.pageStack.pop()
        wrapper.currentPageIndex = wrapper.pageList.indexOf(lastPage)
        save()
    }

    private fun save() {
        storage.save(dataKey, wrapper)
    }

    companion object {
        /**
         * Starts a flow of these pages with this data under a new key and opens its first page;
         * the key is returned.
         */
        fun start(
            activity: Activity,
            pageList: List<FlowPage>,
            data: FlowData?,
            flowNavigator: ActivityComponent,
            dataStorage: FlowDataStorage<FlowData>,
        ): String {
            val flowId = UUID.randomUUID().toString()
            dataStorage.save(
                flowId,
                FlowDataWrapper<FlowData>(data).apply { this.pageList = pageList },
            )
            FlowManager(activity, flowId, flowNavigator, dataStorage).navigateNext()
            return flowId
        }
    }
}
