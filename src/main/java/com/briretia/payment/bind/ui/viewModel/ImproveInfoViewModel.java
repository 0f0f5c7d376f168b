/*
 * ViewModel that holds the state for a multi-step flow, whose current step is exposed through a
 * LiveData. It keeps a bank name, card number, page status and order id set by callers, and a
 * three-entry list of progress steps built on first use. The fields are plain and unsynchronised,
 * and every accessor returns or stores the value directly.
 */
package com.briretia.payment.bind.ui.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.briretia.commonbiz.mvvm.base.BaseViewModel;
import com.briretia.core.view.ImproveInfoProgressIndicator;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public class ImproveInfoViewModel extends BaseViewModel {

    /**
     * Untyped LiveData, so observers receive an Object and must cast it; nothing in this class
     * posts a value to it.
     */
    private final MutableLiveData stepLiveData = new MutableLiveData();

    private String bankName;

    private String cardNumber;

    /** The caller's page status (CLOSE, REVOKED_ORDER, GO_DETAIL_PAGE) and order id, as the bind page was opened with them. */
    private String pageStatus;

    private String orderId;

    /**
     * createProgressSteps runs only on the first getProgressSteps call, and later calls return
     * that same list.
     */
    private final Lazy progressSteps = LazyKt.lazy(ImproveInfoViewModel::createProgressSteps);

    /**
     * Builds three entries with statuses 2, 2 and 1 in that order; what each status code means is
     * defined by ImproveInfoProgressIndicator.
     */
    private static List createProgressSteps() {
        return CollectionsKt.listOf(
                new ImproveInfoProgressIndicator.ItemStatusInfo(2),
                new ImproveInfoProgressIndicator.ItemStatusInfo(2),
                new ImproveInfoProgressIndicator.ItemStatusInfo(1)
        );
    }

    public final MutableLiveData getStepLiveData() {
        return stepLiveData;
    }

    public final List<ImproveInfoProgressIndicator.ItemStatusInfo> getProgressSteps() {
        // The unchecked cast matches the list that createProgressSteps builds.
        return (List<ImproveInfoProgressIndicator.ItemStatusInfo>) progressSteps.getValue();
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getPageStatus() {
        return pageStatus;
    }

    public final void setPageStatus(String pageStatus) {
        this.pageStatus = pageStatus;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
