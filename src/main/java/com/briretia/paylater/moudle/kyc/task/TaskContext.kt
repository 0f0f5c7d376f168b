package com.briretia.paylater.moudle.kyc.task

import android.os.Bundle

/**
 * What the tasks of one chain share: the bundle that each task reads and writes under agreed keys
 * ("KycRequest", "CREDIT_APPLICATION_FLOW_KEY", "KYC_RESULT_CALLBACK", ...).
 */
class TaskContext(val bundle: Bundle)
