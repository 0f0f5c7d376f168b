package com.briretia.log_sdk;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface LogSender {
    /**
     * This is a Kotlin suspend function seen from Java. The result is either the value or the
     * suspension marker, and the continuation resumes the call later.
     */
    Object send(List list, Map map, Continuation continuation);
}
