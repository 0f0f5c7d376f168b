/*
 * Decodes incoming IWalletServiceCallbacks transactions. WalletBinderStub checks the interface
 * token, then handleTransaction switches on the code and reads that code's arguments in wire
 * order. For codes 1, 2, 3, 4, 9, 14 and 19 it invokes the matching WalletCallbacks method, which
 * subclasses of DefaultWalletCallbacks implement. Every handled code reads a trailing Bundle last
 * and calls CampaignConditions.enforceNoDataAvail before any callback runs, while unknown codes
 * return false.
 */
package app.wallet.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.wallet.zze;
import com.google.android.gms.internal.wallet.zzg;
import com.google.android.gms.internal.wallet.zzi;
import com.google.android.gms.internal.wallet.zzk;
import com.google.android.gms.internal.wallet.zzm;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.button.zzc;
import com.google.android.gms.wallet.zzau;

public abstract class WalletCallbackStub extends WalletBinderStub implements WalletCallbacks {
    /**
     * Passes the callbacks descriptor up, which WalletBinderStub attaches so that incoming tokens
     * are checked against it.
     */
    public WalletCallbackStub() {
        super("com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Declared once above the switch because all cases share one scope; each case assigns a
        // variable before using it.
        Bundle bundle;
        Status status;
        int resultCode;
        boolean result;
        // Returning true tells onTransact the code was consumed. The reads in each case must match
        // the sender's write order exactly, because a Parcel is read by position.
        switch (code) {
            case 1:
                // Code 1 reads an int result code, a MaskedWallet and a Bundle, in that order,
                // then calls onMaskedWallet.
                resultCode = data.readInt();
                MaskedWallet maskedWallet = (MaskedWallet) CampaignConditions.readParcelable(data, MaskedWallet.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                // Runs after the last read and before the callback, so whatever it checks about
                // the parcel's remaining data happens before onMaskedWallet is reached.
                CampaignConditions.enforceNoDataAvail(data);
                this.onMaskedWallet(resultCode, maskedWallet, bundle);
                return true;
            case 2:
                // Code 2 has the same layout as code 1 but decodes a FullWallet and calls
                // onFullWallet.
                resultCode = data.readInt();
                FullWallet fullWallet = (FullWallet) CampaignConditions.readParcelable(data, FullWallet.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                this.onFullWallet(resultCode, fullWallet, bundle);
                return true;
            case 3:
                resultCode = data.readInt();
                // Code 3 carries a raw int result code plus a boolean; TaskStatusCallback wraps
                // that int in a Status.
                result = CampaignConditions.readBoolean(data);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                this.onStatusChanged(resultCode, result, bundle);
                return true;
            case 4:
                // Code 4 has no payload between the result code and the Bundle; it goes to
                // onBundleResult.
                resultCode = data.readInt();
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                this.onBundleResult(resultCode, bundle);
                return true;
            case 5:
            case 21:
            // Codes 5 and 21 fall to false along with any other unlisted code, so onTransact
            // returns false and Binder treats the call as unknown.
            default:
                return false;
            case 6:
                // Code 6 reads an int, a boolean and a Bundle and returns true without calling any
                // WalletCallbacks method; codes 7, 8, 10 to 13, 15 to 18 and 20 likewise only read
                // their arguments.
                data.readInt();
                CampaignConditions.readBoolean(data);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 7:
                // Codes from 7 onward, except 18, begin with a Status rather than an int result
                // code.
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zze payload = (zze) CampaignConditions.readParcelable(data, zze.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 8:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 9:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                // Code 9 reads a Status, a boolean and a Bundle and passes them to
                // onBooleanResult; TaskStatusCallback completes its task from this path.
                result = CampaignConditions.readBoolean(data);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                this.onBooleanResult(status, result, bundle);
                return true;
            case 10:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zzg token = (zzg) CampaignConditions.readParcelable(data, zzg.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 11:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 12:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zzau walletData = (zzau) CampaignConditions.readParcelable(data, zzau.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 13:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 14:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                // Code 14 reads a Status, a PaymentData and a Bundle and passes them to
                // onPaymentData, which PaymentDataCallback turns into a task result.
                PaymentData paymentData = (PaymentData) CampaignConditions.readParcelable(data, PaymentData.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                this.onPaymentData(status, paymentData, bundle);
                return true;
            case 15:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zzm viewBundle = (zzm) CampaignConditions.readParcelable(data, zzm.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 16:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zzi idBytes = (zzi) CampaignConditions.readParcelable(data, zzi.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 17:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zzk pendingIntentData = (zzk) CampaignConditions.readParcelable(data, zzk.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 18:
                // Code 18 is the only case after code 6 without a leading Status: it reads an int
                // and then the Bundle.
                data.readInt();
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
            case 19:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                // Code 19 reads a Status, the card recognition response and a Bundle and passes
                // them to onCardRecognized.
                PaymentCardRecognitionIntentResponse paymentCardRecognitionIntentResponse = (PaymentCardRecognitionIntentResponse) CampaignConditions.readParcelable(data, PaymentCardRecognitionIntentResponse.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                this.onCardRecognized(status, paymentCardRecognitionIntentResponse, bundle);
                return true;
            case 20:
                status = (Status) CampaignConditions.readParcelable(data, Status.CREATOR);
                zzc buttonData = (zzc) CampaignConditions.readParcelable(data, zzc.CREATOR);
                bundle = (Bundle) CampaignConditions.readParcelable(data, Bundle.CREATOR);
                CampaignConditions.enforceNoDataAvail(data);
                return true;
        }
    }
}
