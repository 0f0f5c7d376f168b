/*
 * Debug action that passes a fixed entry URL to the deep link handler.
 */
package com.briretia.paylater.moudle.debug

import android.net.Uri

suspend fun DebugActivity.`openKycFinishLink`() {
    val deepLinkHandler = getDeepLinkHandler()
    // Besides the encoded q value, the URL carries close=1 and referenceId=onKycFinish as separate
    // query parameters.
    val url = "apaylater://app.apaylater.com/entry?q=eyJ0eXBlIjoiT1BFTl9LWUNfRkxPVyIsInN0YXR1cyI6IkVOQUJMRUQiLCJxdWVyeSI6eyJ1aSI6Ik5BVElWRV9TVFlMRSIsImJ1c2luZXNzTGluZSI6IkNBU0gifX0&close=1&referenceId=onKycFinish"
    deepLinkHandler.handleUrl(Uri.parse(url))
}
