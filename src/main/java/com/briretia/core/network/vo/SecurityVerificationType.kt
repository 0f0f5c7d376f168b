/*
 * Captures the generic SecurityVerification type for Gson parsing in handleAsFlowError.
 */
package com.briretia.core.network.vo

import com.briretia.core.network.data.SecurityVerification
import com.google.gson.reflect.TypeToken

class SecurityVerificationType : TypeToken<SecurityVerification>()
