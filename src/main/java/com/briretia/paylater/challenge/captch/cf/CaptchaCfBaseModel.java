/*
 * Abstract, empty base type with no fields or methods.
 */
package com.briretia.paylater.challenge.captch.cf;

public abstract class CaptchaCfBaseModel {}
