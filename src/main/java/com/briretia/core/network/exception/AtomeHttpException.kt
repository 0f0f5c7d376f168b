package com.briretia.core.network.exception

import com.briretia.core.network.data.ResponseMeta

/** A response the server answered with a code other than SUCCESS; meta holds its code, msg and extra. */
class AtomeHttpException(val meta: ResponseMeta) : Exception(meta.msg)
