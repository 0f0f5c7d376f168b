package com.briretia.paylater.moudle.main.ui

import com.briretia.paylater.utils.setItemSlidingOver
import kotlinx.coroutines.CoroutineScope

class MainActivitySwitchCurrentTabIconToRocket(
    private val tabType: String,
    private val activity: MainActivity,
    private val switchToRocket: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The tab type is mapped into the same index space as activity.currentTab before comparing.
        val tabIndex = MainTabRegistry.getTabId(tabType)
        // Only the currently selected tab gets its icon switched
        if (activity.currentTab == tabIndex) {
            // The same index selects the bottom navigation item to update.
            setItemSlidingOver(
                activity,
                activity.mainBinding.newBottomNavigation,
                tabIndex,
                switchToRocket
            )
        }
    }
}
