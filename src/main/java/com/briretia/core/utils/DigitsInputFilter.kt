package com.briretia.core.utils

/** Keeps only the digits 0-9 of typed or pasted text. */
class DigitsInputFilter : CharInputFilter({ it in '0'..'9' })
