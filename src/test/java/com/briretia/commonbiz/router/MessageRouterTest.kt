/*
 * Checks the shared MessageRouter: a JSON message is filed under the referenceId it carries and
 * removed on its first read, and a message whose referenceId is absent or empty is refused with
 * false.
 */
package com.briretia.commonbiz.router

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A result message travels back to its caller under its reference id, and is read once. */
class MessageRouterTest {

    @Test
    fun messageIsKeptUnderItsReferenceIdAndConsumedOnce() {
        val router = MessageRouter.getInstance()
        // The id is generated by the router and written into the message body, and the same id is
        // the key for consumeMessage.
        val id = router.generateReferenceId()
        val message = """{"referenceId":"$id","code":"SUCCESS"}"""

        assertTrue(router.addJsonStringMessageWithReferenceId(message))
        assertEquals(message, router.consumeMessage(id))
        assertNull(router.consumeMessage(id))
    }

    @Test
    fun messageWithoutReferenceIdIsRefused() {
        assertFalse(MessageRouter.getInstance().addJsonStringMessageWithReferenceId("""{"code":"SUCCESS"}"""))
        // An empty referenceId is refused just as an absent one is.
        assertFalse(MessageRouter.getInstance().addJsonStringMessageWithReferenceId("""{"referenceId":""}"""))
    }
}
