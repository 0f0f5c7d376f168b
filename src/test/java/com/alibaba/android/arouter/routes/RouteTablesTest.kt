/*
 * Initialises ARouter on a plain Application. It checks that a built-in service is found both by
 * path and by interface type, and that a path with an unknown group gives null. No activity is
 * started.
 */
package com.alibaba.android.arouter.routes

import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric has no dex: ARouter finds its tables only through the names the build registers in loadRouterMap.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteTablesTest {
    @Test
    fun tablesAreFoundWithoutDexScan() {
        ARouter.init(RuntimeEnvironment.getApplication())
        // A path lookup for a provider returns the service instance itself.
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation())
        assertNotNull(ARouter.getInstance().navigation(AutowiredService::class.java))
        // An unknown path makes navigation return null instead of throwing, so assertNull is the
        // whole check.
        assertNull(ARouter.getInstance().build("/nogroup/NoSuchActivity").navigation())
    }
}
