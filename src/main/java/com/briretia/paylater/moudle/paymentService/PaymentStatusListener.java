package com.briretia.paylater.moudle.paymentService;

/**
 * Receives payment progress: status changes, success with a payload, or an error with two strings,
 * a payload and a throwable.
 */
public interface PaymentStatusListener {
    void onError(String str, Object obj, Throwable th2, String str2);

    void onStatusChanged(ProcessStatus processStatus, Object obj);

    void onSuccess(Object obj);
}
