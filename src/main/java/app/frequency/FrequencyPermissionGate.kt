/*
 * Adapts FrequencyEvaluator to PermissionPolicy. checkFrequency evaluates at the current time and
 * passes on the block reason's name, or null when allowed. initialize records an access through
 * FrequencyConfig.
 */
package app.frequency

import com.briretia.commonbiz.permission.FrequencyCheckResult
import com.briretia.commonbiz.permission.PermissionPolicy

class FrequencyPermissionGate(
private val evaluator: FrequencyEvaluator = FrequencyEvaluator()
) : PermissionPolicy {

override fun checkFrequency(): FrequencyCheckResult {
    val result = evaluator.evaluate()
    return FrequencyCheckResult(result.allow, result.blockReason?.name)
}

override fun initialize() {
    FrequencyConfig.recordAccess()
}
}
