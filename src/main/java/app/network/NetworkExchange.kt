/*
 * Pairs a request with its response, which defaults to null.
 */
package app.network

class NetworkExchange(
    val request: NetworkRequest2,
    val response: NetworkResponse? = null
)
