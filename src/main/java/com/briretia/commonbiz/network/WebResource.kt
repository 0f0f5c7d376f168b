/*
 * Four optional offline resource details, named h5, config, contract and common; serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class WebResource(
        val h5: OfflineResourceDetails?,
        val config: OfflineResourceDetails?,
        val contract: OfflineResourceDetails?,
        val common: OfflineResourceDetails?
) : Serializable
