package com.briretia.commonbiz.flutter

/**
 * The app's cache as the Flutter pages read it: the hotfix resource texts as JSON
 * (FlutterResourceCache). PaylaterApp hands it to FlutterEngineManager.
 */
class CommonCacheBridge {
    fun getResourceJson(): String? = FlutterResourceCache.INSTANCE.getCachedValue()
}
