package com.briretia.paylater.moudle.debug

suspend fun DebugActivity.openOfflineWebViewLink() {

    // Same host, stamp and addBackPoint as openBackNavigatorLink; only q differs.
    getDeepLinkHandler().handleUrl(
        "https://app.shopper.example/entry?atome_boost_stamp=1711077344614&q=eyJ0eXBlIjoiT0ZGTElORV9XRUJfVklFVyIsInN0YXR1cyI6IkVOQUJMRUQiLCJxdWVyeSI6eyJ0aXRsZSI6IkF0b21lIENhc2giLCJwYXRoIjoiL2Nhc2gvdW5pcXVlLWVudHJ5IiwidWkiOiJOQVRJVkVfU1RZTEUifSwiY291bnRyeUNvZGUiOiJQSCJ9&addBackPoint=true"
    )
}
