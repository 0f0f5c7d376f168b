/*
 * Loads the options for one level of an address picker and caches each level's list in memory, so
 * a level can be shown again without another fetch. fetchAddressLevels turns the repository call
 * into a resource flow, builds the list, marks the entry matching selectedContent and publishes it
 * through areas, selectedIndex and viewState. showLevel replays a cached level, and selectItem
 * moves the selection flags.
 */
package com.briretia.paylater.moudle.address.ui

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.Area
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.address.data.AddressLevelRepo
import com.dylanc.loadinghelper.ViewType

class AddressLevelViewModel(private val repo: AddressLevelRepo) : BaseViewModel() {

    val areas = MutableLiveData<List<Area>>()
    val selectedIndex = MutableLiveData<Int>()
    /**
     * Keyed by level, filled by fetchAddressLevels and read by showLevel and selectItem.
     */
    val levelAreas = hashMapOf<Int, MutableList<Area>>()
    val viewState = MutableLiveData<ViewType>(ViewType.LOADING)

    private fun emitSelectedIndex(list: List<Area>) {
        list.forEachIndexed { index, area ->
            if (area.isSelected) selectedIndex.setValue(index)
        }
    }

    fun fetchAddressLevels(
        addressConfigCode: String?,
        orderCode: String?,
        channelCode: String?,
        selectedContent: String?,
        level: Int,
    ) = repo.fetchAddressLevels(addressConfigCode, orderCode, channelCode).asFlowResource()
        .onSuccess { data ->
            if (data != null) {
                viewState.setValue(ViewType.CONTENT)
                val mutableList = mutableListOf<Area>()
                val selectedIndex = if (selectedContent.isNullOrBlank()) {
                    data.forEach {
                        mutableList.add(Area(name = it!!))
                    }
                    -1
                } else {
                    // Each row maps to its index on a match and to -1 otherwise, and maxOrNull
                    // keeps the last match: for [A, B, C] with B selected this gives [-1, 1, -1],
                    // so 1. An empty list gives -1.
                    data.mapIndexed { index, one ->
                        if (selectedContent == one) {
                            mutableList.add(Area(name = selectedContent, isSelected = true))
                            index
                        } else {
                            mutableList.add(Area(name = one!!))
                            -1
                        }
                    }.maxOrNull() ?: -1
                }
                // Extra option appended to the list of the configured level
                BridgeConfig.getInstance().country.getExtraArea()?.also { (countryLevel, otherCountry) ->
                    if (level == countryLevel && !otherCountry.isNullOrBlank()) {
                        mutableList.add(Area(name = otherCountry))
                    }
                }
                levelAreas[level] = mutableList
                areas.setValue(mutableList)
                // With no match nothing is emitted, so observers keep the previous index.
                if (selectedIndex > -1) {
                    this.selectedIndex.setValue(selectedIndex)
                }
            } else {
                viewState.setValue(ViewType.ERROR)
            }
        }
        .onError { _, _, _ ->
            viewState.setValue(ViewType.ERROR)
        }
        .onRunning {
            viewState.setValue(ViewType.LOADING)
        }

    fun showLevel(level: Int): Boolean {
        val list = levelAreas[level]
        list?.let {
            areas.setValue(it)
            emitSelectedIndex(it)
        }
        // Returns false both when the level was never cached and when its list is empty.
        return list?.isNotEmpty() ?: false
    }

    fun selectItem(level: Int, index: Int, needClear: Boolean = false) {
        val list = levelAreas[level] ?: return
        list.forEachIndexed { i, area ->
            area.isSelected = i == index
        }
        if (needClear) {
            // Drop the cached areas of the deeper levels
            if (levelAreas.size > level) {
                // Removes keys from level + 1 up to the cache size; with cached keys 1, 2 and 3,
                // selecting at level 1 removes 2 and 3.
                for (i in level + 1..levelAreas.size) {
                    levelAreas.remove(i)
                }
            }
        } else {
            // Only the path without needClear re-emits the list, so observers see the new
            // selection flags.
            areas.setValue(list)
        }
    }
}
