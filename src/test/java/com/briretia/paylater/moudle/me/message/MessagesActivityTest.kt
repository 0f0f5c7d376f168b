package com.briretia.paylater.moudle.me.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.MessageDetailBinding
import app.databinding.MessagesBinding
import com.briretia.paylater.AppHostRunner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.briretia.paylater.texts

@RunWith(AppHostRunner::class)
class MessagesActivityTest {

    /** Message centre: the title counts the unread messages it is opened with, and a message read on the detail page lowers the count. */
    @Test
    fun titleCountsUnreadAndFollowsReads() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MessagesActivity::class.java).putExtra("messageCount", 3)
        val page = Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
        val toolbar = (page.dataBinding as MessagesBinding).toolbar
        assertTrue("Messages(3)" in texts(toolbar))
        EventBus.getDefault().post(ReadMessage("m1", 2))
        assertTrue("Messages(2)" in texts(toolbar))
    }

    /** Message detail: the detail page shows the message it is handed and its action button's text. */
    @Test
    fun detailShowsMessageAndButton() {
        val message = MessageDetailsInfo("m1", "Bill due", "Pay by Friday", 1700000000000L, Button("Pay now", "exampleapp://app.example/entry?q=e30"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("messageDetail", message)
        val page = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        val binding = page.dataBinding as MessageDetailBinding
        assertEquals(listOf("Bill due", "Pay by Friday", "Pay now"), listOf(binding.actionView, binding.bodyView, binding.titleView).map { it.text.toString() })
        assertEquals(View.VISIBLE, binding.titleView.visibility)
    }
}
