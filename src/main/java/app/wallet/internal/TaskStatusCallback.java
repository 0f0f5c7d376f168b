package app.wallet.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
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
        // to TaskUtil.setResultOrApiException.
        TaskUtil.setResultOrApiException(new Status(resultCode), result, this.taskSource);
    }

    @Override
    public final void onBooleanResult(Status status, boolean result, Bundle bundle) {
        TaskUtil.setResultOrApiException(status, result, this.taskSource);
    }
}
