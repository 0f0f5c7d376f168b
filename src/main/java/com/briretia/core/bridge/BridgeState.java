/*
 * Holds one MutableLiveData created per instance and returned by every getResultLiveData call,
 * plus a ready flag that starts false.
 */
package com.briretia.core.bridge;

import androidx.lifecycle.MutableLiveData;

public final class BridgeState {
    private final MutableLiveData resultLiveData = new MutableLiveData();

    private boolean ready = false;

    public final boolean isReady() {
        return ready;
    }

    public final MutableLiveData getResultLiveData() {
        return resultLiveData;
    }
}
