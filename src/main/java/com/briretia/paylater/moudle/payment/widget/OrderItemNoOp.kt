package com.briretia.paylater.moudle.payment.widget

/**
 * An empty lambda; invoking it performs no action.
 */
private val OrderItemNoOp = {}
