/*
 * Holds the text, link and optional images for one share, and is made Parcelable by hand, with
 * fields read back in the order they are written.
 */
package com.briretia.paylater.share.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ShareContent(
    val description: String,
    val url: String,
    val bonusImageUrl: String?,
    val shareImage: Uri?
) : Parcelable {
    /**
     * Joins description and URL with one space, so description "Join" and url "u" give "Join u".
     */
    val shareMessage: String
        get() = "$description $url"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareContent> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(bonusImageUrl)
        // writeParcelable also accepts a null Uri, and reading it back with readParcelable needs
        // the class loader passed in the creator.
        dest.writeParcelable(shareImage, flags)
    }

    class ParcelCreator : Parcelable.Creator<ShareContent> {
        override fun createFromParcel(parcel: Parcel): ShareContent {
            return ShareContent(
                description = parcel.readString()!!,
                url = parcel.readString()!!,
                bonusImageUrl = parcel.readString(),
                shareImage = parcel.readParcelable(ShareContent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<out ShareContent?> {
            return arrayOfNulls(size)
        }
    }
}
