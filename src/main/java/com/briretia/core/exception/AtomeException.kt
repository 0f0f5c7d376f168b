package com.briretia.core.exception

import com.briretia.core.network.data.ResponseMeta

/** A failed step of a payment request or deep link: its error code, message and the server's meta when one answered. */
class AtomeException(val errorCode: String, val errorMessage: String?, val meta: ResponseMeta?) : Exception(errorMessage)
