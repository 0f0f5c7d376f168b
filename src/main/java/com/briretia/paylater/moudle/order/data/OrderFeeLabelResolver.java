/*
 * Maps an order fee type code to a localized display label from ViewUtils string resources, and
 * returns an empty string for a null or unrecognized code.
 */
package com.briretia.paylater.moudle.order.data;

import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewUtils;

public abstract class OrderFeeLabelResolver {

    public static final String getFeeLabel(String type) {
        if (type != null) {
            switch (type) {
                // Both service fee codes, with or without tax, share the processing fee label.
                case "POST_SERVICE_FEE":
                case "POST_SERVICE_WITH_TAX_FEE":
                    return ViewUtils.getString(R.string.processing_fee);
                case "PG_PAYMENT_FEE":
                    return ViewUtils.getString(R.string.pg_payment_fee);
                case "OVERDUE_FEE":
                    return ViewUtils.getString(R.string.admin_fee);
                case "UPFRONT_PROCESSING_FEE":
                    return ViewUtils.getString(R.string.upfront_processing_fee);
                case "PAYMENT_FEE":
                    return ViewUtils.getString(R.string.general_payment_fee);
                // The match is case-sensitive, so a code such as "overdue_fee" lands here and
                // yields "" rather than null.
                default:
                    return "";
            }
        }
        return "";
    }
}
