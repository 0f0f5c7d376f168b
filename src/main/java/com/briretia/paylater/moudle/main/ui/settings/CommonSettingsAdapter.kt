/*
 * Binds a mixed settings list to three row providers, picking each row's provider from the runtime
 * class of its item.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.core.data.SettingItem
import com.briretia.core.data.SettingOption
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class CommonSettingsAdapter : BaseProviderMultiAdapter<Any>() {
    init {
        addItemProvider(OptionItemProvider())
        addItemProvider(SpaceItemProvider())
        addItemProvider(SwitchItemProvider())
    }

    /**
     * These numbers must match the types the providers declare; an item of any other class throws
     * when its position is asked for.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (data[position]) {
            is SettingOption.OptionItem -> 0
            is SettingItem -> 1
            is SettingOption.SwitcherOptionItem -> 2
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }
}
