package app.wallet.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Both boolean paths complete the same task source, so it does not matter which code the sender
 * uses.
 */
final class TaskStatusCallback extends DefaultWalletCallbacks {
    private final TaskCompletionSource taskSource;

    TaskStatusCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onStatusChanged(int resultCode, boolean result, Bundle bundle) {
        // The bare result code is wrapped in a Status so both paths pass the same argument shape
        // to o_2.a.
        o_2.a(new Status(resultCode), result, this.taskSource);
    }

    @Override
    public final void onBooleanResult(Status status, boolean result, Bundle bundle) {
        o_2.a(status, result, this.taskSource);
    }
}
