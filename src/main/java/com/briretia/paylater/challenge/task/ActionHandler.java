/*
 * Declares one action that runs against a FragmentActivity with an optional Bundle and
 * TaskCallback, plus a static helper that replaces selected arguments with null before delegating
 * to the instance method.
 */
package com.briretia.paylater.challenge.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public interface ActionHandler {
    void doAction(FragmentActivity activity, Bundle bundle, TaskCallback taskFragment);

    abstract class DefaultImpls {
        // Applies the Kotlin default arguments selected by the bit mask.
        public static void doAction(ActionHandler handler, FragmentActivity activity, Bundle bundle, TaskCallback callback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doAction");
            } else {
                // Only bits 2 and 4 are tested, so the activity is always passed through; for
                // example mask 6 ends in doAction(activity, null, null), while mask 2 keeps the
                // caller's callback.
                if ((mask & 2) != 0) {
                    bundle = null;
                }

                if ((mask & 4) != 0) {
                    callback = null;
                }

                handler.doAction(activity, bundle, callback);
            }
        }
    }
}
