package com.briretia.paylater.moudle.paymentService;

/**
 * Receives payment progress: status changes, success with a payload, or an error with a message,
 * a payload, a throwable and an error code.
 */
public interface PaymentStatusListener {
    void onError(String message, Object extra, Throwable throwable, String code);

    void onStatusChanged(ProcessStatus status, Object result);

    void onSuccess(Object result);
}
