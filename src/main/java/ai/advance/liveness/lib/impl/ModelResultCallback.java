/*
 * Callback that delivers a model result together with an accompanying message string.
 */
package ai.advance.liveness.lib.impl;

import ai.advance.liveness.lib.ModelResult;

public interface ModelResultCallback {
    void onModelResult(ModelResult result, String msg);
}
