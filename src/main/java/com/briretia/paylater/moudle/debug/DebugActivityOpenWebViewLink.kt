/*
 * Sends a fixed custom-scheme URL with an encoded q payload through the deep-link handler.
 */
package com.briretia.paylater.moudle.debug

suspend fun DebugActivity.openWebViewLink() {

    // It carries no stamp or addBackPoint parameter.
    getDeepLinkHandler().handleUrl(
        "shopperapp://app.shopper-web.example/entry?q=eyJzdGF0dXMiOm51bGwsImlkIjpudWxsLCJ0aXRsZSI6bnVsbCwibWVzc2FnZSI6bnVsbCwiY29udGFpbmVySWQiOm51bGwsInR5cGUiOiJXRUJfVklFVyIsInF1ZXJ5Ijp7ImluaXRpYWxVcmwiOiJodHRwczovL25ld3MuZ29vZ2xlLmNvbS9ob21lP2hsPWVuLVNHJmdsPVNHJmNlaWQ9U0c6ZW4iLCJ0aXRsZSI6Ikdvb2dsZSBOZXdzIn19"
    )
}
