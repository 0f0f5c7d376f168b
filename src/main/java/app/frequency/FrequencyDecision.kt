/*
 * The result of a frequency check; blockReason is set only when allow is false.
 */
package app.frequency

import com.briretia.commonbiz.frequencycontrol.FrequencyBlockReason

data class FrequencyDecision(
val allow: Boolean,
val blockReason: FrequencyBlockReason? = null
)
