/*
 * Holds immutable page UI state: a page status, a loading flag and an optional URL, with value
 * equality and Parcelable support. pageStatus is private and is read through boolean flags, so a
 * model built with UNKNOWN reports false for all three.
 */
package com.briretia.paylater.widget.webview.ui.vm

import android.os.Parcel
import android.os.Parcelable

class MerchantUIModel(
    private val pageStatus: PageStatus = PageStatus.NORMAL,
    val showLoading: Boolean = false,
    val currentUrl: String? = null
) : Parcelable {

    val isNormal: Boolean
        get() = this.pageStatus == PageStatus.NORMAL

    val isRemoved: Boolean
        get() = this.pageStatus == PageStatus.REMOVED

    val isSaved: Boolean
        get() = this.pageStatus == PageStatus.SAVED

    /**
     * Compares all three fields, so two instances with the same content are equal and, through
     * hashCode, hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantUIModel) return false

        if (pageStatus != other.pageStatus) return false
        if (showLoading != other.showLoading) return false
        if (currentUrl != other.currentUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageStatus.hashCode()
        result = 31 * result + showLoading.hashCode()
        result = 31 * result + (currentUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchantUIModel(pageStatus=$pageStatus, showLoading=$showLoading, currentUrl=$currentUrl)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a fixed order: status name, loading as 1 or 0, then the nullable URL;
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(pageStatus.name)
            writeInt(if (showLoading) 1 else 0)
            writeString(currentUrl)
        }
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<MerchantUIModel> {
        /**
         * valueOf throws if the stored name matches no PageStatus constant, and !! throws on a
         * null string.
         */
        override fun createFromParcel(parcel: Parcel): MerchantUIModel {
            return with(parcel) {
                MerchantUIModel(
                    PageStatus.valueOf(readString()!!),
                    readInt() != 0,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<MerchantUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
