/*
 * Memoises the hotfix resource map as one JSON string for the whole process. The map is serialised
 * on the first call and the stored string is returned afterwards. The cache is static and never
 * cleared.
 */
package com.briretia.commonbiz.flutter;

import com.briretia.core.utils.GsonUtils;
import com.briretia.dynamic_resource.HotfixResourceManager;

final class FlutterResourceCache {

    public static final FlutterResourceCache INSTANCE = new FlutterResourceCache();
    private static String cachedValue;

    private FlutterResourceCache() {
    }


    public final String getCachedValue() {
        String jsonContent;
        // No lock guards this check. Two threads arriving together may each serialise the map, and
        // the last one to write wins.
        if (cachedValue == null) {
            String json = GsonUtils.toJson3(HotfixResourceManager.Companion.getInstance().getResourceMap());
            jsonContent = json;
            // Only cache a non-empty result so an empty map is retried next time
            if (jsonContent.length() > 0) {
                cachedValue = jsonContent;
            }
        }
        // If nothing non-empty has been cached yet, this returns null rather than the empty
        // string.
        return cachedValue;
    }
}
