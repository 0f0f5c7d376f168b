/*
 * Chooses how a campaign popup is shown from its style string: BOTTOM_ALIGNED goes to the bottom
 * sheet and FLOATING to CampaignDialogFragment. It returns the fragment that call gives back, or
 * null for any other style or when the manager's state is saved or it is destroyed.
 */
package com.briretia.commonbiz.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.network.CampaignPopup

object CampaignDialogFactory {

    fun createFragment(fragmentManager: FragmentManager, campaignPopup: CampaignPopup): Fragment? {
        var fragment: Fragment? = null

        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            fragment = when (campaignPopup.style) {
                "BOTTOM_ALIGNED" -> {
                    CampaignBottomSheetFragment.show(fragmentManager, campaignPopup)
                }
                "FLOATING" -> {
                    CampaignDialogFragment.showDialog(fragmentManager, campaignPopup)
                }
                else -> {
                    null
                }
            }
        }
        return fragment
    }
}
