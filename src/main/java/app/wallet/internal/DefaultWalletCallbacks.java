/*
 * Supplies empty bodies for every WalletCallbacks method so a subclass overrides only the
 * callbacks it needs. WalletCallbackStub decodes incoming binder calls and invokes these methods,
 * so a code routed to a method that is not overridden is accepted and dropped.
 */
package app.wallet.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;

/**
 * Stays abstract, so each use needs a subclass such as PaymentDataCallback.
 */
public abstract class DefaultWalletCallbacks extends WalletCallbackStub {

    @Override
    public void onMaskedWallet(int resultCode, MaskedWallet wallet, Bundle bundle) {}
    @Override
    public void onFullWallet(int resultCode, FullWallet wallet, Bundle bundle) {}
    @Override
    public void onStatusChanged(int resultCode, boolean result, Bundle bundle) {}
    @Override
    public void onBooleanResult(Status status, boolean result, Bundle bundle) {}
    @Override
    public void onCardRecognized(Status status, PaymentCardRecognitionIntentResponse response, Bundle bundle) {}
    @Override
    public void onPaymentData(Status status, PaymentData data, Bundle bundle) {}
    @Override
    public void onBundleResult(int resultCode, Bundle bundle) {}
}
