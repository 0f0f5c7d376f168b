package com.briretia.log_sdk;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public interface LogUploader {
    /**
     * The oldest stored logs, at most count, each with its key.
     */
    List<Pair<String, Log>> fetch(int count);

    void delete(Set<String> keys);

    void putLog(String key, Log log);
}
