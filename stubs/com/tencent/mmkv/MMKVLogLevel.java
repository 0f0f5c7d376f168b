// Stand-in for MMKV's log level (com.tencent.mmkv), whose native library can't be loaded here.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
