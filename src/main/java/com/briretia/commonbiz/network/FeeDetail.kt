/*
 * Serializable record of one fee's rate and amounts, each kept as nullable text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FeeDetail(val rate: String?, val amount: String?, val repaidAmount: String?, val outstandingAmount:String?, val feeType:String?) : Serializable
