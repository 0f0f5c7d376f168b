package com.briretia.core.network.exception

/** A plain HTTP failure: the status code and message of a response that wasn't successful. */
class HttpException(val code: Int, message: String) : Exception(message)
