/*
 * Combines optional card type details with optional binding info; either can be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardBinResp(
    val cardInfo: CardBinType?,
    val cardBindInfo: CardBinInfo?,
) : Serializable
