/*
 * Serializable counts of total SKUs and how many were updated, both non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SKUUpdatedCount(
    val totalCount: Int,
    val updatedCnt: Int
) : Serializable
