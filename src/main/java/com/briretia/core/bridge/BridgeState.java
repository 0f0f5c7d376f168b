package com.briretia.core.bridge;

import androidx.lifecycle.D_2;

public final class BridgeState {
    /**
     * Final and created once per BridgeState, so every call to the getter returns the same object.
     */
    private final D_2 resultLiveData = new D_2();

    /**
     * Starts false.
     */
    private boolean ready = false;

    public final boolean isReady() {
        return ready;
    }

    public final D_2 getResultLiveData() {
        return resultLiveData;
    }
}
