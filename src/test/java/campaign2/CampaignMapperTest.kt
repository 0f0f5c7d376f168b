/*
 * Checks how createCampaignEntity maps a CampaignPopup for one user. The user ID and show time
 * come from the arguments, the image path and URL are copied, and the target user list is stored
 * as a JSON array string. Without a show time argument, showTime is null.
 */
package campaign2

import com.briretia.commonbiz.network.CampaignPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CampaignMapperTest {
    @Test
    fun popupIsStoredWithItsShowTimeAndTargetUsersAsJson() {
        val popup = CampaignPopup(
            null, null, "C1", 200L, "ONCE", "/p.png", "https://x/p.png", "Sale", 100L,
            listOf("u1", "u2"), "HOME", null, null
        )
        // 150L is the show time passed in, not either of the popup's own numbers.
        val entity = createCampaignEntity(popup, "u1", 150L)
        assertEquals("u1", entity.userId)
        assertEquals(150L, entity.showTime)
        assertEquals("/p.png", entity.imagePath)
        assertEquals("https://x/p.png", entity.imageUrl)
        assertEquals("[\"u1\",\"u2\"]", entity.targetUsers)
        assertNull(createCampaignEntity(popup, "u1").showTime)
    }
}
