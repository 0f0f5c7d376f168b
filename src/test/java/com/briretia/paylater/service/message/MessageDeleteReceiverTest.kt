/*
 * Checks that the Intent from MessageDeleteReceiver.createIntent resolves through the package
 * manager to exactly that receiver, and that it carries the message id as the messageId extra. It
 * runs on a plain Application rather than on the app host runner.
 */
package com.briretia.paylater.service.message

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageDeleteReceiverTest {
    @Test
    fun dismissIntentOfAPushReachesTheManifestReceiver() {
        val context: Context = RuntimeEnvironment.getApplication()
        val intent = MessageDeleteReceiver.createIntent(context, "m-1")
        val receivers = context.packageManager.queryBroadcastReceivers(intent, 0)
        // single() fails if no receiver, or more than one, matches the Intent.
        assertEquals(MessageDeleteReceiver::class.java.name, receivers.single().activityInfo.name)
        assertEquals("m-1", intent.getStringExtra("messageId"))
    }
}
