/*
 * Marker interface with no members, extending IProvider so ARouter can supply implementations.
 */
package com.briretia.paylater.moudle.paymentService

import com.alibaba.android.arouter.facade.template.IProvider

interface PaymentService : IProvider
