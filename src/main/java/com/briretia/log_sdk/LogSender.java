package com.briretia.log_sdk;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

public interface LogSender {
    /**
     * This is a Kotlin suspend function seen from Java. The result is either the value or the
     * suspension marker, and the continuation resumes the call later. It gives the keys of the
     * logs that were sent.
     */
    Object send(List<Pair<String, Log>> list, Map<String, String> map, Continuation<? super Set<String>> continuation);
}
