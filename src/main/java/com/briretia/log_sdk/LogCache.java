package com.briretia.log_sdk;

import java.util.Map;

/**
 * Raw Map types carry no element type checks, so callers cast what they read.
 */
public interface LogCache {
    Map getAll();

    void put(String str, Map map);

    Map get(String str);
}
