/*
 * A mode object with the key "None" and all other constructor arguments left at their defaults.
 */
package com.briretia.offlinepackage

object None : OffLineMode("None")
