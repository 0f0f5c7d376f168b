package app.frequency

import com.briretia.commonbiz.frequencycontrol.FrequencyBlockReason
import com.briretia.commonbiz.permission.PermissionPolicy
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class FrequencyPermissionGateTest {
    @Before
    fun clearWindows() {
        FrequencyConfig.setEnabledProvider { true }
        FrequencyConfig.defaultRules().filterIsInstance<Resettable>().forEach { it.reset() }
    }

    /** Frequency helper: with the experiment on, the permission flow's DEFAULT policy allows one popup, then blocks for 24 h. */
    @Test
    fun secondPopupWithin24HoursIsBlocked() {
        assertTrue(PermissionPolicy.forKey("DEFAULT").checkFrequency().allow)
        PermissionPolicy.forKey("DEFAULT").initialize()
        val decision = PermissionPolicy.forKey("DEFAULT").checkFrequency()
        assertEquals(false, decision.allow)
        assertEquals("GLOBAL_24H_LIMIT", decision.blockReason)
        assertTrue(PermissionPolicy.forKey("NOOP").checkFrequency().allow)
    }

    /** Frequency rules: after 24 h a second popup is allowed, a third within 14 days is blocked by the 14-day limit, and it clears after 14 days. */
    @Test
    fun windowsSlideOverTime() {
        val hour = 3_600_000L
        val t0 = 1_800_000_000_000L
        FrequencyConfig.recordAccess(t0)
        assertTrue(FrequencyEvaluator().evaluate(t0 + 25 * hour).allow)
        FrequencyConfig.recordAccess(t0 + 25 * hour)
        assertEquals(FrequencyBlockReason.GLOBAL_14D_LIMIT, FrequencyEvaluator().evaluate(t0 + 50 * hour).blockReason)
        assertTrue(FrequencyEvaluator().evaluate(t0 + 15 * 24 * hour).allow)
    }
}
