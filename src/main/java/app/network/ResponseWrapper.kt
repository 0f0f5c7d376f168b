/*
 * Wraps a single non-null NetworkResponse so it can travel as one value.
 */
package app.network

class ResponseWrapper(
    val response: NetworkResponse
)
