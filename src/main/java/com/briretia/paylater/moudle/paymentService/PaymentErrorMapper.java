/*
 * Turns payment error codes into user feedback and shows it through PaymentFeedbackPresenter.
 * handleError first tries findMessageError, which covers the wrong-info, hit-limitation and bind
 * system-issue codes. It then falls back to findCodeError for the decline, stolen-card,
 * insufficient-fund, account-setting, payment-limit and pay system-issue codes. handleErrorCode
 * uses findCodeError alone, so codes known only to findMessageError make it return false. Feedback
 * is a Dialog2 with a title, content and got-it text from string resources, or a Toast2 carrying
 * the caller's message.
 */
package com.briretia.paylater.moudle.paymentService;

import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewUtils;

public final class PaymentErrorMapper {
    /**
     * Matches code by hash first, then confirms with equals, because different strings can share a
     * hash. Only PMD_WRONG_INFO uses message, as toast text; a null code or any other code gives null.
     */
    private final PaymentFeedback findMessageError(String code, String message) {
        if (code != null) {
            int hashCode = code.hashCode();
            // Each branch tests one hash and then calls equals, so a string that collides on a
            // hash still ends at null.
            if (hashCode != -858830472) {
                if (hashCode != -108728898) {
                    if (hashCode == 1339838395 && code.equals("PMD_SYSTEM_ISSUE_BIND")) {
                        return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.payment_system_issue_title), ViewUtils.getString2(R.string.payment_system_issue_content), ViewUtils.getString2(R.string.got_it));
                    }
                } else if (code.equals("PMD_HIT_LIMITATION")) {
                    return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.payment_hit_limitation_title), ViewUtils.getString2(R.string.payment_hit_limitation_content), ViewUtils.getString2(R.string.got_it));
                }
            } else if (code.equals("PMD_WRONG_INFO")) {
                return new PaymentFeedback.Toast2(message);
            }
        }
        return null;
    }

    /**
     * The null check comes first because a switch on a null string throws NullPointerException.
     */
    private final PaymentFeedback findCodeError(String code) {
        if (code != null) {
            switch (code) {
                // Both codes fall through to the same bank-decline dialog.
                case "PMD_BANK_DECLINE":
                case "PMD_FRAUD_STOLEN_CARD":
                    return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.payment_bank_decline_title), ViewUtils.getString2(R.string.payment_bank_decline_content), ViewUtils.getString2(R.string.got_it));

                case "PMD_INSUFFICIENT_FUND":
                    return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.payment_insufficient_fund_title), ViewUtils.getString2(R.string.payment_insufficient_fund_content), ViewUtils.getString2(R.string.got_it));
                case "PMD_ACCOUNT_SETTING":
                    return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.payment_account_setting_title), ViewUtils.getString2(R.string.payment_account_setting_content), ViewUtils.getString2(R.string.got_it));
                case "PMD_EXCEEDS_PAYMENT_LIMIT":
                    return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.exceeds_payment_limit), ViewUtils.getString2(R.string.exceeds_payment_limit_content), ViewUtils.getString2(R.string.got_it));
                // Uses the same title and content as the bind system-issue dialog in
                // findMessageError.
                case "PMD_SYSTEM_ISSUE_PAY":
                    return new PaymentFeedback.Dialog2(ViewUtils.getString2(R.string.payment_system_issue_title), ViewUtils.getString2(R.string.payment_system_issue_content), ViewUtils.getString2(R.string.got_it));
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Returns true only when feedback was shown. The message lookup wins: PMD_WRONG_INFO shows
     * message as a toast and never reaches findCodeError.
     */
    public final boolean handleError(String code, String message) {
        // Example: PMD_INSUFFICIENT_FUND with any message misses here, then findCodeError returns
        // its dialog, which is shown, and the method returns true.
        PaymentFeedback findMessageError = findMessageError(code, message);
        if (findMessageError == null) {
            findMessageError = findCodeError(code);
        }
        if (findMessageError != null) {
            PaymentFeedbackPresenter.showFeedback(findMessageError);
        }
        return findMessageError != null;
    }

    /**
     * Example: findCodeError does not know PMD_HIT_LIMITATION, so nothing is shown and the method
     * returns false. A null code also gives false.
     */
    public final boolean handleErrorCode(String code) {
        PaymentFeedback findCodeError = findCodeError(code);
        if (findCodeError != null) {
            PaymentFeedbackPresenter.showFeedback(findCodeError);
        }
        return findCodeError != null;
    }
}
