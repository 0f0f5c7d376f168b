/*
 * Sends one fixed https entry URL, with addBackPoint=true, through the activity's deep-link
 * handler.
 */
package com.briretia.paylater.moudle.debug

suspend fun DebugActivity.openBackNavigatorLink() {
    getDeepLinkHandler().handleUrl(
        "https://app.shopper.example/entry?atome_boost_stamp=1711077344614&q=eyJ0eXBlIjoiVEVTVF9CQUNLX05BVklHQVRPUiIsInN0YXR1cyI6IkVOQUJMRUQiLCJjb3VudHJ5Q29kZSI6IlBIIn0=&addBackPoint=true"
    )

}
