/*
 * Carries the generic type List<DeepLinkExtraInfo> so Gson can deserialize such lists.
 */
package com.briretia.paylater.deeplink

import com.briretia.core.deeplink.DeepLinkExtraInfo
import com.google.gson.reflect.TypeToken

private class MerchantIdListType : TypeToken<List<DeepLinkExtraInfo>>()
