package com.briretia.core.utils

/** Drops whitespace from typed or pasted text. */
class SpaceInputFilter : CharInputFilter({ !Character.isWhitespace(it) })
