/*
 * Holds ten loan status strings as private constants behind a singleton. Getters expose only
 * normal, pending, refunded, revoked and signing. The ongoing, overdue, partial-refunded, repaid
 * and initial values can be read only inside this class.
 */
package com.briretia.commonbiz.network;

public final class LoanStatusConstants {

    /**
     * The getters are instance methods, so callers reach them through this single instance.
     */
    public static final LoanStatusConstants INSTANCE = new LoanStatusConstants();

    private static final String NORMAL_STATUS = "NORMAL";

    private static final String ONGOING_STATUS = "ONGOING";

    private static final String OVERDUE_STATUS = "OVERDUE";

    private static final String PARTIAL_REFUNDED_STATUS = "PARTIAL_REFUNDED";

    private static final String PENDING_STATUS = "PENDING";

    private static final String REFUNDED_STATUS = "REFUNDED";

    private static final String REPAID_STATUS = "REPAID";

    private static final String REVOKED_STATUS = "REVOKED";

    private static final String INITIAL_STATUS = "INITIAL";

    private static final String SIGNING_STATUS = "SIGNING";

    /**
     * Private so that INSTANCE remains the only instance.
     */
    private LoanStatusConstants() {
    }

    public final String getNormalStatus() {
        return NORMAL_STATUS;
    }

    public final String getPendingStatus() {
        return PENDING_STATUS;
    }

    public final String getRefundedStatus() {
        return REFUNDED_STATUS;
    }

    public final String getRevokedStatus() {
        return REVOKED_STATUS;
    }

    public final String getSigningStatus() {
        return SIGNING_STATUS;
    }
}
