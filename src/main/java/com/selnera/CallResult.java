/*
 * Holds the outcome of one call in public fields; a new instance starts with status code 0 and
 * duration -1.
 */
package com.selnera;

import java.util.Map;

public class CallResult {
    public Map headers;
    public byte[] body;
    public int statusCode;
    public long durationMs;
    public String message;
    public Throwable error;

    public CallResult() {
        this.headers = null;
        this.body = null;
        this.statusCode = 0;
        this.durationMs = -1;
        this.error = null;
    }
}
