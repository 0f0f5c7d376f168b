package app.frequency

import com.briretia.commonbiz.permission.PermissionPolicy
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class FrequencyPermissionGateTest {
    /** A24 frequency helper: with the experiment on, the permission flow's DEFAULT policy allows one popup, then blocks for 24 h. */
    @Test
    fun secondPopupWithin24HoursIsBlocked() {
        FrequencyConfig.setEnabledProvider { true }
        assertTrue(PermissionPolicy.forKey("DEFAULT").checkFrequency().allow)
        PermissionPolicy.forKey("DEFAULT").initialize()
        val decision = PermissionPolicy.forKey("DEFAULT").checkFrequency()
        assertEquals(false, decision.allow)
        assertEquals("GLOBAL_24H_LIMIT", decision.blockReason)
        assertTrue(PermissionPolicy.forKey("NOOP").checkFrequency().allow)
    }
}
