package com.briretia.paylater.moudle.me.message

import android.content.Intent
import android.view.View
import backend.Backend
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.LoggedInBackend
import com.briretia.commonbiz.R
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class MessagesFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()
    private val backend get() = loggedIn.backend

    /** E25 message detail, delete: confirmed in the sheet, the message is deleted, the page closes and the next read of the list lacks it. */
    @Test
    fun deletedMessageLeavesTheList() {
        val message = MessageDetailsInfo("m1", "Your bill is due on 20 Dec", "S$42.30 is due on 20 Dec.", 1766000000000L, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("messageDetail", message)
        val page = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        page.onAction()
        waitUntil { page.window.decorView.findViewById<View>(R.id.delete) != null }
        page.window.decorView.findViewById<View>(R.id.delete).performClick()
        waitUntil { page.isFinishing }
        val repo = MessagesRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
        val ids = runBlocking { repo.fetchMessageList(20, null).first() }.data!!.messages.map { it.messageId }
        assertEquals(listOf("m2", "m3", "m4", "m5"), ids)
    }
}
