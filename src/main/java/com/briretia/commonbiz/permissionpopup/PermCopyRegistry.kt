/*
 * Maps a permLabel to functions that read its single-permission title and subtitle and its
 * group-list text from the DTO.
 */
package com.briretia.commonbiz.permissionpopup

/**
 * 权限文案映射表
 *  - 按 permLabel 查找该权限的文案槽位
 *  - 在这加入权限的slots即可
 */
internal object PermCopyRegistry {

    /** 权限文案bind */
    private val slotsByLabel: Map<String, PermCopySlots> = mapOf(
        "location" to PermCopySlots(
            singleTitle     = { it.gpsTitle },
            singleSubtitle  = { it.gpsSubtitle },
            multiText       = { it.gpsText },
        ),
        "sms" to PermCopySlots(
            singleTitle     = { it.smsTitle },
            singleSubtitle  = { it.smsSubtitle },
            multiText       = { it.smsText },
        ),
        "appList" to PermCopySlots(
            singleTitle     = { it.applistTitle },
            singleSubtitle  = { it.applistSubtitle },
            multiText       = { it.applistText },
        ),
    )

    /**
     * Matching is exact and case-sensitive. Any other label returns null, and the engine then
     * leaves that permission's copy unchanged.
     */
    fun findSlots(label: String): PermCopySlots? = slotsByLabel[label]

}
