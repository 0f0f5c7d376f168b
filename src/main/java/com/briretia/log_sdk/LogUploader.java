package com.briretia.log_sdk;

import java.util.List;
import java.util.Set;

public interface LogUploader {
    /**
     * Raw List and Set types leave element types to the implementation, so callers cast.
     */
    List fetch(int count);

    void delete(Set set);

    void upload(String key, Log log);
}
