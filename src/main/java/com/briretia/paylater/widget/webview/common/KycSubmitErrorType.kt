/*
 * Gson type token that deserializes bridge payloads into OfflineKycSubmitError.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.OfflineKycSubmitError
import com.google.gson.reflect.TypeToken

class KycSubmitErrorType : TypeToken<OfflineKycSubmitError>() {}
