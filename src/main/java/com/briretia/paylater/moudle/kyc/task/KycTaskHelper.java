/*
 * Builds an insertion-ordered map from each task key configured for the current country in
 * BridgeConfig to a FlowPageProvider created for that key and the given flow name.
 */
package com.briretia.paylater.moudle.kyc.task;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import com.briretia.core.bridge.BridgeConfig;
import kyc.flow.FlowPageProvider;

public final class KycTaskHelper {
    public static final KycTaskHelper INSTANCE = new KycTaskHelper();

    private KycTaskHelper() {
    }

    public static Map<String, FlowPageProvider> translateKeys(String flowName) {
        Iterable<String> taskKeys = BridgeConfig.Companion.getInstance().getCountry().getTaskKeys();
        Map<String, FlowPageProvider> map;
        if (taskKeys != null) {
            // Sized from the key count, or 10 when the keys are not a Collection, with a floor of
            // 16; a repeated key keeps its first position but ends up with the last value.
            map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(taskKeys, 10)), 16));
            Iterator<String> it = taskKeys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                FlowPageProvider value = FlowPageProvider.Companion.create(
                        key,
                        flowName);
                map.put(key, value);
            }
        } else {
            // A null key list yields Kotlin's read-only empty map, so callers must not put into
            // the result.
            map = MapsKt.emptyMap();
        }
        return map;
    }
}
