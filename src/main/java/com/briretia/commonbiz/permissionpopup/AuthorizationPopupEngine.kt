/*
 * Rewrites popup copy for a scene. adjustPermission normalizes the scene, looks it up in a map
 * that is read once from configProvider and then cached, and sends GroupPermission down the multi
 * path and every other permission down the single path. Both paths read per-permission text
 * through PermCopyRegistry slots keyed by permLabel. They rebuild GlideConfig/SettingsConfig and
 * return a DelegatingPermission or DelegatingUserPermission wrapper, so request and authorization
 * behaviour stays on the original object. A missing scene, DTO section, slot or usable text makes
 * the method return its input unchanged.
 */
package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.network.AuthorizationPopupTextDTO
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.PermissionCallback
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.TextDescription
import com.briretia.commonbiz.permission.list.GroupPermission
import com.briretia.commonbiz.permission.config.DefaultGlideConfigs
import timber.log.Timber

/**
 * 按场景改写权限弹窗文案的 [PermissionPopupInterceptor] 实现。
 *
 *  - **配置来源**：[configProvider] 提供的场景 → 文案 map
 *  - **路由**：场景 key 去空白后转大写匹配；单权限与多权限分别处理
 *  - **单权限文案**：glide/settings 的标题与描述取自 singleInfo，permDesc 保持不变
 *  - **多权限文案**：glide 的标题与头部描述取自 multiInfo，子权限 desc 取自 multiInfo 对应条目
 */
class AuthorizationPopupEngine(
    private val configProvider: () -> Map<String, AuthorizationPopupTextDTO>?,
) : PermissionPopupInterceptor {

    // 缓存首次解析的 map, key 已规范化(去空白、转大写)
    // 用 volatile 保证跨线程可见性, 单次写入即可让所有读线程看到结果
    @Volatile
    private var cachedPopups: Map<String, AuthorizationPopupTextDTO>? = null

    override fun adjustPermission(permission: BasePermission, scene: String?): BasePermission {
        // A null, empty or whitespace-only scene returns the permission untouched. For example, "
        // camera " becomes "CAMERA", which matches keys normalized the same way in findPopup.
        val key = scene?.trim()?.takeIf { it.isNotEmpty() }?.uppercase() ?: return permission
        val popup = findPopup(key)
        // On a miss no fallback scene is tried; the miss is only logged at debug level.
        if (popup == null) {
            Timber.tag("PopupPolicyEngine").d("resolve miss: scene=%s", key)
            return permission
        }
        Timber.tag("PopupPolicyEngine").d("resolve hit: scene=%s", key)
        // GroupPermission gets a group-level title/header rewrite plus per-child rewrites; any
        // other type gets single-permission copy.
        return when (permission) {
            is GroupPermission -> applyMultiCopy(permission, popup)
            else -> applySingleCopy(permission, popup)
        }
    }

    /**
     * 单权限文案拼接：permDesc 保持默认不变，glide/settings 的文案可以从 DTO 获取
     *  - title        ← singleInfo.xxxTitle
     *  - description  ← singleInfo.xxxSubtitle
     *  基于委托子类 [DelegatingPermission]
     */
    private fun applySingleCopy(
        permission: BasePermission,
        dto: AuthorizationPopupTextDTO,
    ): BasePermission {
        // Null when the label has no registered slots, singleInfo is absent, or both title and
        // subtitle trim to empty.
        val copy = resolveSingleCopy(permission.permLabel, dto) ?: return permission
        // Each config is rebuilt only if the permission has one. The helpers return null when the
        // resulting title is blank, and for settings also when the description list ends up empty.
        val newGlide = permission.glide?.let { applyGlideCopy(it, copy) }
        val newSetting = permission.setting?.let { applySettingsCopy(it, copy) }
        if (newGlide == null && newSetting == null) return permission
        // Permissions that implement PermissionCallback get DelegatingUserPermission so their
        // allow/denied callbacks still reach the original. permDesc is passed through unchanged on
        // this path.
        return if (permission is PermissionCallback) {
            DelegatingUserPermission(permission, permission.permDesc, newGlide, newSetting)
        } else {
            DelegatingPermission(permission, permission.permDesc, newGlide, newSetting)
        }
    }

    /** 标题为空白时返回 null; title/subtitle 各自缺失则沿用原文案. */
    private fun applyGlideCopy(
        config: GlideConfig,
        copy: ResolvedSingleCopy,
    ): GlideConfig? {
        // Blank DTO parts were already dropped in resolveSingleCopy, so null means keeping the
        // config's own title. For example, copy(title=null, subtitle="Need GPS") keeps the old
        // title and replaces the description with a single TextDescription.
        val title = copy.title ?: config.title
        if (title.isBlank()) return null
        val description = copy.subtitle
            ?.let { listOf(TextDescription(it, null, null)) }
            ?: config.description
        return DefaultGlideConfigs.applyCopy(config, title, description)
    }

    /**
     * settings 的 title ← DTO title; description ← DTO subtitle, 缺失时沿用原文案.
     * 标题为空白或描述为空时返回 null.
     */
    private fun applySettingsCopy(
        config: SettingsConfig,
        copy: ResolvedSingleCopy,
    ): SettingsConfig? {
        val title = copy.title ?: config.title
        if (title.isBlank()) return null
        val description = copy.subtitle
            ?.let { listOf(TextDescription(it, null, null)) }
            ?: config.description
        // Unlike glide, settings also reject an empty description. This can only happen when there
        // is no subtitle and the original description is empty.
        if (description.isEmpty()) return null
        // confirm, cancel and action are carried over from the original config.
        return SettingsConfig(
            title,
            description,
            config.confirm,
            config.cancel,
            config.action,
        )
    }

    /**
     * 通过缓存拿到popupMap. 无缓存时重新解析后填入
     */
    private fun findPopup(scene: String): AuthorizationPopupTextDTO? {
        // Once a map is cached, configProvider is never called again, so later config changes are
        // not picked up.
        cachedPopups?.let { return it[scene] }   // smart cast, 已非 null
        // A null provider result caches nothing, so the next call asks again. If two keys collide
        // after normalization, mapKeys keeps the last one.
        val parsed = configProvider()?.mapKeys { it.key.trim().uppercase() } ?: return null
        // The volatile write publishes the map. Threads racing on the first call may each parse
        // it, and the last write stays.
        cachedPopups = parsed
        return parsed[scene]
    }

    /**
     * 多权限运作：
     * 标题 ← multiInfo.title，缺失时用 glide 默认标题；
     * 头部描述 ← multiInfo.subtitle，缺失时保留默认头部；
     * 子权限的 desc 由 multiInfo 中对应条目覆盖
     */
    private fun applyMultiCopy(
        permission: GroupPermission,
        dto: AuthorizationPopupTextDTO,
    ): BasePermission {
        // Without a glide config the whole group is returned as is, and its children are not
        // rewritten either.
        val glide = permission.glide ?: return permission
        val multiInfo = dto.multiInfo

        // multi title/subtitle 是 nullable: DTO 可能省略这两个 key
        val titleOverride = multiInfo?.title?.trim()?.takeIf { it.isNotEmpty() }
        val subtitleOverride = multiInfo?.subtitle?.trim()?.takeIf { it.isNotEmpty() }
        // 两者都缺失时直接返回原始权限，使用默认文案
        if (titleOverride == null && subtitleOverride == null) {
            Timber.tag("PopupPolicyEngine").d("applyMulti: title & subtitle both missing, fallback to default")
            // Returning here also skips the per-child desc overrides, even if multiInfo carries
            // per-permission text.
            return permission
        }

        // 防御式空值回退
        val finalTitle = titleOverride ?: glide.title
        // If multiInfo has no title and the glide default title is blank, the group is left
        // unchanged.
        if (finalTitle.isBlank()) return permission
        val layout = GroupDescriptionLayout.create(glide.description)

        // If there is no ImageTextDescription, create puts the whole list in header. A subtitle
        // then replaces all of it: [Text A, Text B] with subtitle "S" flattens to [Text S,
        // ImageTextDescription()].
        if (layout.footer.isEmpty() && glide.description.isNotEmpty()) {
            // footer 为空而默认描述非空: 可能缺少 ImageTextDescription
            Timber.tag("PopupPolicyEngine").w("applyMulti: no ImageTextDescription in glide.description, footer resolves to empty")
        }

        // subtitle 存在时把 header 替换成 TextDescription(subtitle)，permList 与 footer 保留
        val finalHeader = subtitleOverride?.let { listOf(TextDescription(it, null, null)) } ?: layout.header
        // Only the header is swapped; permList and footer keep their original items and order.
        val descriptionLayout: GroupDescriptionLayout = GroupDescriptionLayout(finalHeader, layout.permList, layout.footer)
        val newGlide = DefaultGlideConfigs.applyCopy(glide, title = finalTitle, description = descriptionLayout.flatten())

        // 逐个覆盖子权限文案
        val newChildren = permission.children.map { child -> applyToPermission(child, dto) }
        // The group's setting config is reused unchanged; only glide and children are new.
        return GroupPermission(newGlide, permission.setting, newChildren)
    }

    /**
     * 覆盖一条子权限文案；对未识别子权限原样返回
     *  - desc           ← multiInfo 中该子权限对应的条目
     *  - glide/setting  ← singleInfo 中该子权限对应的 title/subtitle
     */
    private fun applyToPermission(
        child: BasePermission,
        dto: AuthorizationPopupTextDTO,
    ): BasePermission {
        val label = child.permLabel
        val multiInfo = dto.multiInfo
        // Text comes from the child's multiText slot on multiInfo, trimmed. A blank value, no slot
        // or no multiInfo keeps child.permDesc.
        val desc = multiInfo
            ?.let { info -> PermCopyRegistry.findSlots(label)?.multiText?.invoke(info) }
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: child.permDesc
        val copy = resolveSingleCopy(label, dto)
        val newGlide = copy?.let { child.glide?.let { g -> applyGlideCopy(g, it) } }
        val newSetting = copy?.let { child.setting?.let { s -> applySettingsCopy(s, it) } }
        // desc is compared by string value. When nothing changed, the original child instance is
        // returned rather than a wrapper.
        if (desc == child.permDesc && newGlide == null && newSetting == null) return child
        // Here a config that could not be rebuilt falls back to the child's own config.
        val newGlidePassed = newGlide ?: child.glide
        val newSettingPassed = newSetting ?: child.setting
        return if (child is PermissionCallback) {
            DelegatingUserPermission(child, desc, newGlidePassed, newSettingPassed)
        } else {
            DelegatingPermission(child, desc, newGlidePassed, newSettingPassed)
        }
    }

    /** (permLabel, dto)  权限的 title/subtitle 从mapper读取  */
    private fun resolveSingleCopy(label: String, dto: AuthorizationPopupTextDTO): ResolvedSingleCopy? {
        // Only "location", "sms" and "appList" have slots. For example, "sms" with smsTitle "  "
        // and smsSubtitle "Read codes" yields ResolvedSingleCopy(null, "Read codes").
        val slots = PermCopyRegistry.findSlots(label) ?: return null
        val single = dto.singleInfo ?: return null
        val title = slots.singleTitle(single)?.trim()?.takeIf { it.isNotEmpty() }
        val subtitle = slots.singleSubtitle(single)?.trim()?.takeIf { it.isNotEmpty() }
        if (title == null && subtitle == null) return null
        return ResolvedSingleCopy(title, subtitle)
    }

    /** Mapper 解析后, 有效的标题/子标题 */
    private data class ResolvedSingleCopy(val title: String?, val subtitle: String?)

    companion object
}
