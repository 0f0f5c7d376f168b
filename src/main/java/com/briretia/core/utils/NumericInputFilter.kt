package com.briretia.core.utils

/** Keeps only the digits 0-9 of typed or pasted amounts. */
class NumericInputFilter : CharInputFilter({ it in '0'..'9' })
