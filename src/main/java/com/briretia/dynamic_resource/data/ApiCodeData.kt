package com.briretia.dynamic_resource.data

/**
 * One API error code's configured value, as the hotfix package's API_ERROR_CODE namespace holds it
 * (ConfigStore reads it with Gson and keeps it under "path$code").
 */
class ApiCodeData
