/*
 * Describes a navigation page node that can be written to an Android Parcel and rebuilt from one,
 * and stored in a map keyed by its name plus node type. Writing and reading must walk the fields
 * in the same order. Nested pages inside switchProcessMap are written inline by recursive
 * writeToParcel calls and read back by recursive createFromParcel calls. addTo stores a page under
 * key(name, nodeType), and find reads that same key, trying StepNode, then SubStepNode, then
 * SwitcherNode when no type is given.
 */
package com.briretia.core.bridge.bean

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class Page(
    var name: String,
    val nodeType: NodeType,
    var path: String,
    val shouldCountInProgress: Boolean = true,
    var switchProcessNames: List<String> = arrayListOf(),
    var switchProcessMap: Map<String, List<Page>> = mutableMapOf(),
    var extraBundle: Bundle? = null,
    val routerType: RouterType = RouterType.Native,
    var webUrl: String? = null,
    val pageTitle: String = "",
    val uiStyle: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on either side must
     * be mirrored on the other, or every later field is misread.
     */
    object PageCreator : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            val name = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no NodeType
            // constant, and the !! assertions throw NullPointerException on a null string.
            val nodeType = NodeType.valueOf(parcel.readString()!!)
            val path = parcel.readString()!!
            // The boolean is stored as an int, so any nonzero value reads back as true, matching
            // the 1 or 0 that is written.
            val shouldCountInProgress = parcel.readInt() != 0
            val switchProcessNames = parcel.createStringArrayList()!!
            // This is the map's entry count. Each entry then carries its key, its list size, and
            // that many nested pages.
            val size = parcel.readInt()
            val switchProcessMap = mutableMapOf<String, List<Page>>()
            repeat(size) {
                val key = parcel.readString()!!
                val value = mutableListOf<Page>()
                val valueSize = parcel.readInt()
                repeat(valueSize) {
                    // Recurses into the same creator because nested pages were written inline with
                    // the same layout.
                    value.add(createFromParcel(parcel))
                }
                switchProcessMap[key] = value
            }
            // Uses Page's class loader so Parcelable values inside the bundle can be resolved.
            val extraBundle = parcel.readBundle(Page::class.java.classLoader)
            val routerType = RouterType.valueOf(parcel.readString()!!)
            // Only webUrl and uiStyle may come back null.
            val webUrl = parcel.readString()
            val pageTitle = parcel.readString()!!
            val uiStyle = parcel.readString()
            return Page(
                name,
                nodeType,
                path,
                shouldCountInProgress,
                switchProcessNames,
                switchProcessMap,
                extraBundle,
                routerType,
                webUrl,
                pageTitle,
                uiStyle
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    companion object PageLookup {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable machinery requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = PageCreator

        /**
         * With no type, the lookup returns the first match among StepNode, SubStepNode and
         * SwitcherNode, in that order, or null if none matches. For example, "pay" stored as both
         * StepNode and SwitcherNode yields the StepNode entry.
         */
        fun find(
            pageConfigsMap: Map<String, Page>,
            name: String,
            type: NodeType? = null
        ): Page? =
            when (type) {
                null ->
                    when {
                        pageConfigsMap.containsKey(key(name, NodeType.StepNode)) ->
                            pageConfigsMap[key(name, NodeType.StepNode)]
                        pageConfigsMap.containsKey(key(name, NodeType.SubStepNode)) ->
                            pageConfigsMap[key(name, NodeType.SubStepNode)]
                        else -> pageConfigsMap[key(name, NodeType.SwitcherNode)]
                    }
                else ->
                    pageConfigsMap[key(name, type)]
            }

        /**
         * For example, name "checkout" with StepNode gives "checkout_StepNode".
         */
        fun key(name: String, nodeType: NodeType): String {
            return "${name}_${nodeType.name}"
        }
    }

    /**
     * Replaces any page already stored with the same name and node type.
     */
    fun addTo(targetMap: MutableMap<String, Page>) =
        run {
            targetMap[key(name, nodeType)] = this@Page
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(nodeType.name)
        parcel.writeString(path)
        parcel.writeInt(if (shouldCountInProgress) 1 else 0)
        parcel.writeStringList(switchProcessNames)
        parcel.writeInt(switchProcessMap.size)
        switchProcessMap.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(it.value.size)
            it.value.forEach { page ->
                page.writeToParcel(parcel, flags)
            }
        }
        parcel.writeBundle(extraBundle)
        parcel.writeString(routerType.name)
        parcel.writeString(webUrl)
        parcel.writeString(pageTitle)
        parcel.writeString(uiStyle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
