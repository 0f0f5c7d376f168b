/*
 * Holds a mutable, nullable idType list, where null is kept distinct from an empty list.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ModuleFieldSupports(
    var idType: List<String>?
) : Serializable
