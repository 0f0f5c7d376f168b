/*
 * Pairs an optional button action with an optional button image; either may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CampaignPopupButton(
    val buttonAction: ButtonAction?,
    val buttonImage: ButtonImage?
) : Serializable
