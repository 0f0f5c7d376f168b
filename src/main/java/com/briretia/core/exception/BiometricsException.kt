/*
 * Exception whose message prefers msg, then the cause's message, then fixed text, always followed
 * by the extra map.
 */
package com.briretia.core.exception

class BiometricsException(private val msg: String?, private val throwable: Throwable?,private val extra: Map<String, Any?>? = null) : Exception(msg,throwable){

    override val message: String
        get() = (msg ?: throwable?.message ?: "no throwable message") + "--params: $extra"


}
