/*
 * Flow start parameters; only entryPoint is required, and only destination can be reassigned after
 * construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FlowParams(
  val scenario: String? = null,
  var destination: String? = null,
  val entryPoint: String,
  val referenceId: String? = null
):Serializable
