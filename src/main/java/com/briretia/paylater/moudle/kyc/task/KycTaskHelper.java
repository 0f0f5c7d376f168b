package com.briretia.paylater.moudle.kyc.task;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import com.briretia.core.bridge.BridgeConfig;
import flow.ModuleFlowHandler;

public final class KycTaskHelper {
    public static final KycTaskHelper INSTANCE = new KycTaskHelper();

    private KycTaskHelper() {
    }

    /**
     * Maps each configured task key to its value resolved for flowName, in key order. With
     * duplicate keys, the later value wins.
     */
    public final Map translateKeys(String flowName) {
        Iterable taskKeys = BridgeConfig.Companion.getInstance().getConfig().getTaskKeys();
        Map map;
        if (taskKeys != null) {
            // Keys that are not a Collection count as 10. For example, 12 keys give a capacity of
            // 12/0.75+1 = 17, while 10 keys give 14, raised to 16.
            map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(taskKeys, 10)), 16));
            Iterator it = taskKeys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = ModuleFlowHandler.factory.resolve(
                        key,
                        flowName);
                map.put(key, value);
            }
        } else {
            // Read-only when no task keys are configured, so callers cannot put into it.
            map = MapsKt.emptyMap();
        }
        return map;
    }
}
