/*
 * Empty open Serializable base letting reward types be handled as RewardData.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

open class RewardData : Serializable
