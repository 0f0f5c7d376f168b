/*
 * Completes a Task from a binder callback. Only onPaymentData is overridden, so of all incoming
 * callback codes only 14 reaches TaskResults.setResult, with the status, the PaymentData and the
 * held completion source.
 */
package app.wallet.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.PaymentData;

import taskutil.TaskResults;

final class PaymentDataCallback extends DefaultWalletCallbacks {
    private final TaskCompletionSource taskSource;

    public PaymentDataCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onPaymentData(Status status, PaymentData data, Bundle bundle) {
        TaskResults.setResult(status, data, this.taskSource);
    }
}
