/*
 * An empty abstract class that declares no members or bindings of its own.
 */
package com.briretia.paylater.moudle.payment.create;

public abstract class CreatePaymentModule {
}
