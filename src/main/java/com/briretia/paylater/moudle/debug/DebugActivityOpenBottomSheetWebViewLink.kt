package com.briretia.paylater.moudle.debug

suspend fun DebugActivity.openBottomSheetWebViewLink() {

    // Same custom-scheme host as openWebViewLink but a different encoded q payload, again
    // without stamp or addBackPoint.
    getDeepLinkHandler().handleUrl(
        "shopperapp://app.shopper-web.example/entry?q=eyJzdGF0dXMiOm51bGwsImlkIjpudWxsLCJ0aXRsZSI6bnVsbCwibWVzc2FnZSI6bnVsbCwiY29udGFpbmVySWQiOm51bGwsInR5cGUiOiJXRUJfVklFVyIsInF1ZXJ5Ijp7ImluaXRpYWxVcmwiOiJodHRwczovL3NnLWdhdGV3YXkuYXBheWxhdGVyLm5ldC9pbnN1cmFuY2Utc3RhdGljP2Zyb209bmF0aXZlIiwidGl0bGUiOiJhdG9tZSBzZyIsdWk6IkJPVFRPTV9TSEVFVCIsImVuYWJsZVNsaWRpbmdDbG9zZSI6dHJ1ZX19"
    )
}
