package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.cache.GlobalConfigUtil

class PopupPolicyInstaller(
    private val globalConfigUtil: GlobalConfigUtil,
) {
    /**
     * The lambda reads the cached config when a popup is first resolved, not at install time. The
     * engine then keeps the first non-null map.
     */
    fun install() {
        PopupPolicyHolder.setEngine(
            AuthorizationPopupEngine(
                configProvider = { globalConfigUtil.getCachedConfig()?.authorizationPopups }
            )
        )
    }
}
