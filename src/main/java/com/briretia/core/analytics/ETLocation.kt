/*
 * Describes an analytics page location, a page name plus optional string parameters, and carries
 * it through Android Parcels. writeToParcel and the nested creator must use the same field order,
 * and equality covers both fields.
 */
package com.briretia.core.analytics

import android.os.Parcel
import android.os.Parcelable
import proto.Page

open class ETLocation(val page: Page.PageName, val param: Map<String, String>? = null) : Parcelable {

    class ETLocationCreator : Parcelable.Creator<ETLocation> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ETLocation {
            // Reads in the same order writeToParcel writes: the page name, a 0/1 presence flag,
            // then the size and alternating key and value strings.
            val name = parcel.readString()
            return ETLocation(
                Page.PageName.valueOf(name!!),
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        // LinkedHashMap keeps the pairs in the order they were written; for
                        // example {a=1} arrives as flag 1, size 1, "a", "1".
                        val map = LinkedHashMap<String?, String?>(size)
                        repeat(size) {
                            map[parcel.readString()] = parcel.readString()
                        }
                        map as Map<String, String>
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ETLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, an instance of a subclass of this open class never
        // equals a plain ETLocation.
        if (javaClass != other?.javaClass) return false
        other as ETLocation
        if (page != other.page) return false
        if (param != other.param) return false
        return true
    }

    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + (param?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ETLocation(page=$page, param=$param)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page.name)
        when (param) {
            // Writing 0 for a missing map lets the reader give back null rather than an empty map.
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(param.size)
                param.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ETLocation> = ETLocationCreator()
    }
}
