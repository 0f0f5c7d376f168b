package com.briretia.paylater

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class EnumTypesHelperTest {
    private fun module(fields: String) = GsonUtils.fromJson(
        """{"module":"PERSONAL","moduleId":"1","fields":$fields}""", CreditApplicationModule::class.java)

    /** Server enum lists: a module whose fields (and sub-fields) name enum types starts a fetch; with the server unreachable it reports RUNNING then FAILED and caches nothing; a module without enum types fetches nothing. */
    @Test
    fun fetchesUncachedTypesAndReportsFailure() {
        val app = RuntimeEnvironment.getApplication()
        val helper = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler().enumTypesHelper
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val statuses = CopyOnWriteArrayList<FetchEnumTypesStatus>()
        val withTypes = module("""[{"name":"gender","enumType":"GENDER","subFields":[{"name":"status","enumType":"MARITAL"}]}]""")
        assertTrue(helper.fetchEnumTypesIfNeeded(arrayOf(listOf(withTypes)), ignoreError = true) { statuses += it })
        var waits = 0
        while (FetchEnumTypesStatus.FAILED !in statuses && waits++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10) // the fetch runs on the IO dispatcher
        }
        assertEquals(listOf(FetchEnumTypesStatus.RUNNING, FetchEnumTypesStatus.FAILED), statuses)
        assertNull(helper.getEnumTypeList("GENDER"))
        assertFalse(helper.fetchEnumTypesIfNeeded(arrayOf(listOf(module("""[{"name":"name"}]"""))), ignoreError = true))
    }

    /** Server enum lists: the types a module names come from the server, as its seed lists them, and are cached for the fields. */
    @Test
    fun fetchesServerLists() {
        val backend = BackendHere.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val helper = EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler().enumTypesHelper
            Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val statuses = CopyOnWriteArrayList<FetchEnumTypesStatus>()
            helper.fetchEnumTypesIfNeeded(arrayOf(listOf(module("""[{"name":"idType","enumType":"ID_TYPE"},{"name":"gender","enumType":"GENDER"}]"""))), ignoreError = true) { statuses += it }
            waitUntil { FetchEnumTypesStatus.SUCCESS in statuses }
            assertEquals(listOf("NATIONAL_ID", "PASSPORT"), helper.getEnumTypeList("ID_TYPE")!!.map { it["value"] })
            assertEquals(listOf("Male", "Female"), helper.getEnumTypeList("GENDER")!!.map { it["text"] })
        } finally {
            BackendHere.stop(backend)
        }
    }
}
