@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package theme.resource

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.ThemeConfig
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class ThemeResourceManagerTest {
    /** Remote theme: a global config without a theme resource drops the cached home theme, so the default look returns. */
    @Test
    fun configWithoutThemeClearsTheCachedTheme() {
        CommonCache.getInstance().saveHomepageTheme(com.google.gson.Gson().fromJson("{}", com.briretia.paylater.theme.ResourceTheme::class.java))
        assertNotNull(CommonCache.getInstance().getHomepageThemeString())
        ThemeResourceManager().update(ThemeConfig(null, null))
        assertNull(CommonCache.getInstance().getHomepageThemeString())
    }
}
