/*
 * Marks an interrupted navigation as a redirect to a Flutter page.
 */
package com.briretia.paylater.moudle.paymentService

class PaymentInterceptorRedirectException : Exception()
