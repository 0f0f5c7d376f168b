/*
 * MVI intent whose only case asks to turn the promotion preference on or off.
 */
package com.briretia.commonbiz.widget

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class PromotionPreferenceIntent : MviIntent {

    data class TogglePromotionPreference(val enabled: Boolean) : PromotionPreferenceIntent()
}
