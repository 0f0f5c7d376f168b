package com.briretia.commonbiz.user

/**
 * The listener ProcessCreditApplicationSubmitCollector takes for a submission's outcome. Its
 * callers name no member of it.
 */
interface ProcessCreditApplicationCallBack
