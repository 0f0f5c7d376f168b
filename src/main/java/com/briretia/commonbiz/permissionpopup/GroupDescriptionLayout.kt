/*
 * Splits a group popup's description list around its first ImageTextDescription into header, that
 * item and footer, and flatten joins them back in that order.
 */
package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.permission.config.Description
import com.briretia.commonbiz.permission.config.ImageTextDescription

/**
 * 多权限 glide.description 的结构化视图.
 */
internal data class GroupDescriptionLayout(
    val header: List<Description>,
    val permList: ImageTextDescription,
    val footer: List<Description>,
) {
    /**
     * permList is always emitted, even the empty one create supplies, so a list without an
     * ImageTextDescription gains one element after a round trip.
     */
    fun flatten(): List<Description> =
        buildList {
            addAll(header)
            add(permList)
            addAll(footer)
        }

    companion object {
        /** 按第一个 [ImageTextDescription] 切片**/
        fun create(source: List<Description>): GroupDescriptionLayout {
            // For example, [T1, Img1, T2, Img2] gives header [T1], permList Img1 and footer [T2,
            // Img2]; later image items stay in the footer.
            val idx = source.indexOfFirst { it is ImageTextDescription }
            if (idx == -1) {
                return GroupDescriptionLayout(
                    header = source,
                    permList = ImageTextDescription(),
                    footer = emptyList(),
                )
            }
            return GroupDescriptionLayout(
                header = source.subList(0, idx),
                permList = source[idx] as ImageTextDescription,
                footer = source.subList(idx + 1, source.size),
            )
        }
    }
}
