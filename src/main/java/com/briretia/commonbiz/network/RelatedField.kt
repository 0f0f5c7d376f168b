/*
 * Serializable record pairing a required related value with an optional list of module fields.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class RelatedField(val relatedValue: String, val fields: List<ModuleField>?) : Serializable
