/*
 * Holds a file-private lambda that takes no arguments and does nothing.
 */
package com.briretia.paylater.moudle.payment.widget

private val GotoOrderDetailNoOp = { }
