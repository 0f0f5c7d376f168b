/*
 * Declares the callbacks that WalletCallbackStub dispatches incoming binder codes to: 1
 * onMaskedWallet, 2 onFullWallet, 3 onStatusChanged, 4 onBundleResult, 9 onBooleanResult, 14
 * onPaymentData and 19 onCardRecognized. Implementations are written into OwServiceProxy request
 * parcels as the callbacks argument.
 */
package app.wallet.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;

public interface WalletCallbacks extends IInterface {
    void onMaskedWallet(int resultCode, MaskedWallet wallet, Bundle bundle);
    void onFullWallet(int resultCode, FullWallet wallet, Bundle bundle);
    void onStatusChanged(int resultCode, boolean result, Bundle bundle);
    void onBooleanResult(Status status, boolean result, Bundle bundle);
    void onCardRecognized(Status status, PaymentCardRecognitionIntentResponse response, Bundle bundle);
    void onPaymentData(Status status, PaymentData data, Bundle bundle);
    void onBundleResult(int resultCode, Bundle bundle);
}
