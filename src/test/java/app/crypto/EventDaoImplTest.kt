/*
 * Stores one protobuf event through the app database's event DAO and reads it back, expecting an
 * equal event. The row is found by a userId used only by this test, so other rows in the shared
 * database do not affect the match.
 */
package app.crypto

import com.briretia.commonbiz.db.PayerLaterDataBase
import com.briretia.core.analytics.KeyFrame
import com.briretia.core.dao.entity.EventEntity
import com.briretia.core.utils.toJson
import com.briretia.paylater.AppHostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import proto.ActionOuterClass
import proto.EventOuterClass

@RunWith(AppHostRunner::class)
class EventDaoImplTest {
    /** Event store: an event whose last extra is the key frame's JSON reads back as it was stored. */
    @Test
    fun keyFrameEventReadsBack() = runBlocking {
        val dao = PayerLaterDataBase.getDatabase(RuntimeEnvironment.getApplication()).getEventDao()
        val event = EventOuterClass.Event.newBuilder().setAction(ActionOuterClass.Action.PlayClick)
            .putExtra("keyFrameData", KeyFrame("s1", "p1", 3).toJson()).build()
        dao.insert(EventEntity(0L, event, "1.0", "dao-test", null))
        // single throws if no row or more than one row carries "dao-test", so a leftover row from
        // an earlier insert would also fail here.
        assertEquals(event, dao.getAll().single { it.userId == "dao-test" }.event)
    }
}
