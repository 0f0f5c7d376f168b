package com.briretia.commonbiz.cache

import com.briretia.commonbiz.R
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.Status
import com.briretia.paylater.AppHostRunner
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class GlobalConfigUtilTest {

    /** Remote config: when the config request fails, a screen's combined request fails with the no-internet text, and no config is cached. */
    @Test
    fun failedConfigFailsTheCombinedRequest() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val util = app.globalConfigUtil
        val result = util.combineWithFlow(flowOf(ApiResponse.success("SUCCESS", "", "page", null))).last()
        assertEquals(Status.FAILED, result.status)
        assertEquals(app.getString(R.string.no_internet_toast), result.message)
        assertNull(util.getCachedConfig())
        // Without a config, an A/B branch falls back to its default.
        assertFalse(util.isAbTestBranch("newHome", "B", false))
    }
}
