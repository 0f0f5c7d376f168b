/*
 * Sends wallet requests over a binder to the IOwService interface. Each method takes a RemoteProxy
 * parcel already stamped with the interface token, writes the request, the Bundle and the
 * callbacks binder in that order, and sends it one-way, so results arrive later through
 * WalletCallbacks.
 */
package app.wallet.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;

public final class OwServiceProxy extends RemoteProxy implements IInterface {

    OwServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wallet.internal.IOwService");
    }

    public final void isReadyToPay(IsReadyToPayRequest request, Bundle bundle, WalletCallbacks callbacks) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        CampaignConditions.writeParcelable(parcel, request);
        CampaignConditions.writeParcelable(parcel, bundle);
        CampaignConditions.writeInterface(parcel, callbacks);
        // Code 14 and the argument order must match what the receiving side reads; no reply parcel
        // is read.
        this.transactOneWay(14, parcel);
    }

    public final void loadPaymentData(PaymentDataRequest request, Bundle bundle, WalletCallbacks callbacks) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        CampaignConditions.writeParcelable(parcel, request);
        CampaignConditions.writeParcelable(parcel, bundle);
        CampaignConditions.writeInterface(parcel, callbacks);
        this.transactOneWay(19, parcel);
    }
}
