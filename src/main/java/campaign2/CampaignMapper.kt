/*
 * Maps a network CampaignPopup to a CampaignEntity for one user. It stores extraId as showTime and
 * serializes targetUsers to a JSON string with a fresh Gson. The eight trailing positional
 * arguments are passed as null.
 */
package campaign2

import com.briretia.commonbiz.db.entity.CampaignEntity
import com.briretia.commonbiz.network.CampaignPopup
import com.google.gson.Gson

fun createCampaignEntity(data: CampaignPopup, userId: String, extraId: Long? = null): CampaignEntity =
    CampaignEntity(
        userId = userId,
        showTime = extraId,
        code = data.code,
        endTime = data.endTime,
        frequency = data.frequency,
        imagePath = data.imagePath,
        imageUrl = data.imageUrl,
        name = data.name,
        startTime = data.startTime,
        targetUsers = Gson().toJson(data.targetUsers),
        triggerCode = data.triggerCode,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
