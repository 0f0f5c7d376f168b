/*
 * Drives the message detail and message centre screens under Robolectric against the server that
 * the LoggedInBackend rule serves to a logged-in user. It then checks the server's state by
 * reading the list again through a fresh MessagesRepo. Each test acts through views and polls with
 * waitUntil between steps, because the requests answer off the main thread. The expected ids (m1
 * to m5) and counts depend on the messages that server holds for the user.
 */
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
import androidx.fragment.app.DialogFragment
import app.databinding.MessagesBinding
import com.briretia.paylater.moudle.me.message.dialog.ReadAllDialog
import com.briretia.paylater.shownTexts
import com.briretia.paylater.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class MessagesFromBackendTest {
    /**
     * Kotlin puts the annotation on the getter so JUnit can find the rule, which wraps each test
     * in the logged-in session.
     */
    @get:Rule
    val loggedIn = LoggedInBackend()
    private val backend get() = loggedIn.backend

    /** Message detail, delete: the toolbar's Delete, confirmed in the sheet, deletes the message, the page closes and the next read of the list lacks it. */
    @Test
    fun deletedMessageLeavesTheList() {
        // The id "m1" has to name a message the server holds, or the delete has nothing to remove.
        val message = MessageDetailsInfo("m1", "Your bill is due on 20 Dec", "S$42.30 is due on 20 Dec.", 1766000000000L, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("messageDetail", message)
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        val page = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        // The visibility check runs before the click, so a hidden toolbar action fails the test
        // instead of being clicked anyway.
        page.findViewById<View>(R.id.ctextAction).apply { assertTrue(isShown) }.performClick()
        // The confirm sheet's Delete lives in the window's decor view and only appears after the
        // main looper turns, hence the poll.
        waitUntil { page.window.decorView.findViewById<View>(R.id.delete) != null }
        page.window.decorView.findViewById<View>(R.id.delete).performClick()
        // The page finishes once the delete call has answered, so the following read sees the
        // server's new state.
        waitUntil { page.isFinishing }
        // A new repository on the app's apiFactory reads the server directly, independent of
        // anything the page cached.
        val repo = MessagesRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
        val ids = runBlocking { repo.fetchMessageList(20, null).first() }.data!!.messages.map { it.messageId }
        // assertEquals on lists also compares order, so the remaining ids must come back in this
        // sequence.
        assertEquals(listOf("m2", "m3", "m4", "m5"), ids)
    }

    /** Message centre: the server's messages are listed; reading one lowers the title's unread count, and read all, confirmed, leaves none unread in the next read. */
    @Test
    fun readOneThenAll() {
        val page = RouterHere.launch<MessagesActivity>("/path/me/messages")
        val binding = page.dataBinding as MessagesBinding
        // Five rows means the first page of the server's list has loaded.
        waitUntil { binding.recyclerView.adapter!!.itemCount == 5 }
        assertEquals("Your bill is due on 20 Dec", shownTexts(binding.recyclerView)[0])
        binding.recyclerView.getChildAt(0).performClick()
        // `in` checks the toolbar's texts for an element equal to "Messages(2)", so the count
        // after reading one is checked exactly.
        waitUntil { "Messages(2)" in texts(binding.toolbar) }
        binding.toolbar.findViewById<View>(R.id.ctextAction).performClick()
        // The dialog is looked up by its class name, the tag it is shown under.
        waitUntil { page.supportFragmentManager.findFragmentByTag(ReadAllDialog::class.java.name) != null }
        (page.supportFragmentManager.findFragmentByTag(ReadAllDialog::class.java.name) as DialogFragment).dialog!!.findViewById<View>(R.id.btnConfirm).performClick()
        // The exact text "Messages" (no count) matches no longer once unread ones remain; the log
        // check waits for the read-all request itself.
        waitUntil { "Messages" in texts(binding.toolbar) && BackendHere.log().contains("POST /api/messages/readAll") }
        val repo = MessagesRepo((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory)
        // A null isRead counts as unread here, so only messages the server marks true pass.
        assertEquals(emptyList<String>(), runBlocking { repo.fetchMessageList(20, null).first() }.data!!.messages.filter { it.isRead != true }.map { it.messageId })
    }
}
