package com.briretia.payment.v1.paymentMethod;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

/**
 * Adds no members, so subclasses get only BaseDataBindingActivity behaviour.
 */
public abstract class PaymentMethodBaseViewModelActivity
    extends BaseDataBindingActivity {
}
