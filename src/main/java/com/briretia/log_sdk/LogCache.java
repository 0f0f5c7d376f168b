package com.briretia.log_sdk;

import java.util.Map;

/**
 * Device info maps by key.
 */
public interface LogCache {
    Map<String, String> getAll();

    void put(String str, Map<String, String> map);

    Map<String, String> get(String str);
}
