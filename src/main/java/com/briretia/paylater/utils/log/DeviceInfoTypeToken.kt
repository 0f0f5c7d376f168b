/*
 * Carries the Map<String, String> type so Gson can rebuild device-info maps.
 */
package com.briretia.paylater.utils.log

import com.google.gson.reflect.TypeToken

class DeviceInfoTypeToken : TypeToken<Map<String, String>>()
