/*
 * Round-trips an Event through protobuf bytes to check that its action enum travels as its wire
 * number and that an undefined number survives parsing.
 */
package proto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ActionOuterClassTest {
    @Test
    fun actionTravelsByWireNumber() {
        val sent = EventOuterClass.Event.newBuilder().setAction(ActionOuterClass.Action.PlayClick).build()
        val read = EventOuterClass.Event.parseFrom(sent.toByteArray())
        assertEquals(ActionOuterClass.Action.PlayClick, read.action)
        // actionValue gives the raw wire number, which here equals the generated PlayClick_VALUE
        // constant.
        assertEquals(ActionOuterClass.Action.PlayClick_VALUE, read.actionValue)
        // 436 is a gap: unknown numbers read back as UNRECOGNIZED, and forNumber gives null
        val unknown = EventOuterClass.Event.parseFrom(EventOuterClass.Event.newBuilder().setActionValue(436).build().toByteArray())
        assertEquals(ActionOuterClass.Action.UNRECOGNIZED, unknown.action)
        assertNull(ActionOuterClass.Action.forNumber(436))
    }
}
