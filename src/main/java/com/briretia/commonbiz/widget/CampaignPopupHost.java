/*
 * Contract for a dismissible campaign popup that exposes its host Fragment and its CampaignPopup
 * data.
 */
package com.briretia.commonbiz.widget;

import androidx.fragment.app.Fragment;

import com.briretia.commonbiz.network.CampaignPopup;

public interface CampaignPopupHost {     void dismiss();   Fragment getHostFragment();  CampaignPopup getCampaignPopup(); }
