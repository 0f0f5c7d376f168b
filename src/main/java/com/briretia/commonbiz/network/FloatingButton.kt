/*
 * Optional data for a floating button: resource to display, action URL and name.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FloatingButton(
  val id: String?,
  val resourceType: String?,
  val resourceUrl: String?,
  val actionUrl: String?,
  val name: String?
) : Serializable
