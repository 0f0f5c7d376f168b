/*
 * Bundles share content with text channels laid out in rows, a flat image channel list and string
 * event data, and flattens them into a Parcel by hand. Each collection is written as a count
 * followed by its items, and the creator reads them back in exactly that order. writeToParcel and
 * createFromParcel must therefore change together, or every field after the first mismatch is
 * misread.
 */
package com.briretia.paylater.share.model

import android.os.Parcel
import android.os.Parcelable

data class ShareConfig(
    val content: ShareContent,
    val textChannelRows: List<List<ShareChannelInfo>>,
    val imageChannels: List<ShareChannelInfo>,
    val eventData: Map<String, String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareConfig> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ShareContent goes first with no length prefix, so the reader must call ShareContent's
        // creator before reading anything else.
        content.writeToParcel(dest, flags)
        dest.writeInt(textChannelRows.size)
        // Rows are nested: for two rows of sizes 3 and 1 the stream is 2, 3, three channels, 1,
        // one channel.
        textChannelRows.forEach { row ->
            dest.writeInt(row.size)
            row.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(imageChannels.size)
        imageChannels.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(eventData.size)
        // Each entry is written as key then value, in the map's iteration order.
        eventData.entries.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    class ParcelCreator : Parcelable.Creator<ShareConfig> {
        override fun createFromParcel(parcel: Parcel): ShareConfig {
            val content = ShareContent.CREATOR.createFromParcel(parcel)
            val textRowsSize = parcel.readInt()
            // Lists are presized from the counts just read, one list per row.
            val textChannelRows = ArrayList<List<ShareChannelInfo>>(textRowsSize).apply {
                repeat(textRowsSize) {
                    val rowSize = parcel.readInt()
                    add(
                        ArrayList<ShareChannelInfo>(rowSize).apply {
                            repeat(rowSize) {
                                add(ShareChannelInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }
            }
            val imageChannelsSize = parcel.readInt()
            val imageChannels = ArrayList<ShareChannelInfo>(imageChannelsSize).apply {
                repeat(imageChannelsSize) {
                    add(ShareChannelInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // A LinkedHashMap keeps the entries in the order they were written.
            val eventSize = parcel.readInt()
            // Keys and values are stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            val eventData = LinkedHashMap<String?, String?>(eventSize).apply {
                repeat(eventSize) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            return ShareConfig(
                content = content,
                textChannelRows = textChannelRows,
                imageChannels = imageChannels,
                eventData = eventData
            )
        }

        override fun newArray(size: Int): Array<out ShareConfig?> {
            return arrayOfNulls(size)
        }
    }
}
