/*
 * Gson TypeToken through which submitKYCModuleSuccess decodes its payload into a nullable
 * OfflineKycSubmitResult.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.google.gson.reflect.TypeToken

internal class SubmitKycModuleSuccessResultType : TypeToken<OfflineKycSubmitResult?>()
