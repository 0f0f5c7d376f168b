/*
 * Wraps one deals request from the API service in a cold flow, so the call runs only when
 * collected.
 */
package com.briretia.paylater.moudle.deals.data

import api.DealsApi
import app.network2.ApiFactory
import kotlinx.coroutines.flow.flow

class DealsRepo(
    private val apiFactory: ApiFactory
) {

    fun fetchDeals(
        offset: Int?, type: String
    ) =
        flow {
            emit(
                apiFactory.getService(DealsApi::class.java).getDeals(skip = offset, type = type)
            )
        }
}
