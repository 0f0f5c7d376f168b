/*
 * Holds two shared int constants, NONE set to 0 and LIMIT set to 9.
 */
package com.briretia.payment.v1;

public abstract class PaymentConstants {
    public static final int NONE = 0;
    public static final int LIMIT = 9;
}
