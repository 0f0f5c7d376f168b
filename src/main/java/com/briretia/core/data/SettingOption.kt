/*
 * Models settings rows as a sealed type with two variants, a plain option and an on/off switch,
 * each reporting its kind through type and its place in the block through position, read from its
 * own constructor properties.
 */
package com.briretia.core.data

sealed class SettingOption(private var typeValue: SettingOptionsType, private var positionValue: Int) {
    abstract val type: SettingOptionsType
    abstract var position: Int

    data class OptionItem(
        private var id: SettingOptionsType,
        var nameStringId: Int,
        val color: Int,
        private val hasNext: Boolean,
        var positionInBlock: Int,
    ) : SettingOption(id, positionInBlock) {
        override val type
            get() = id
        /**
         * Reads and writes go to positionInBlock, so setting position to 3 changes that data-class
         * field and with it equals and hashCode.
         */
        override var position: Int
            get() = positionInBlock
            set(value) {
                positionInBlock = value
            }
    }

    data class SwitcherOptionItem(
        private var id: SettingOptionsType,
        val nameStringId: Int,
        var isOn: Boolean,
        // option有的时候可能没有descrption
        val descriptionStringId: Int?,
        var positionInBlock: Int,
    ) : SettingOption(id, positionInBlock) {
        override val type
            get() = id
        /**
         * Same delegation as in OptionItem; isOn is also mutable and counts toward equality.
         */
        override var position: Int
            get() = positionInBlock
            set(value) {
                positionInBlock = value
            }
    }
}
