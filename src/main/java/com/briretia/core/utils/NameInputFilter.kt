package com.briretia.core.utils

/** Keeps the characters of a person's name: letters, spaces, and . ' - @ /. */
class NameInputFilter : CharInputFilter({ Character.isLetter(it) || it == ' ' || it in ".'-@/" })
