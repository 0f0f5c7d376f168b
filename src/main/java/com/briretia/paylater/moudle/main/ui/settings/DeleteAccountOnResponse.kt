/*
 * Only a SUCCESS response code logs out both repository and view model; any other code does
 * nothing.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.core.network.data.ApiResponse

fun CommonSettingsViewModel.deleteAccountOnResponse(response: ApiResponse<Any?>) {
    if (response.code == "SUCCESS") {
        userRepo.logout()
        logout()
    }
}
