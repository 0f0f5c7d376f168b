package com.briretia.paylater.datacollect.api

import java.io.Serializable

/**
 * Extends Serializable, so every field of an implementation must be serializable too.
 */
interface DataRequire : Serializable
