package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable

/**
 * The list itself may be null, not only empty.
 */
data class MultiContainers(
    @c_2("containers")
    val containers: List<MultiContainer>?
) : Serializable
