package campaign2

import com.briretia.commonbiz.db.entity.CampaignEntity
import com.briretia.commonbiz.network.CampaignPopup
import com.google.gson.Gson

/**
 * targetUsers is stored as a JSON string. The trailing positional nulls only compile while the
 * named arguments above stay in constructor order.
 */
fun createCampaignEntity(data: CampaignPopup, userId: String, extraId: Long? = null): CampaignEntity =
    CampaignEntity(
        userId = userId,
        extraId = extraId,
        code = data.code,
        endTime = data.endTime,
        frequency = data.frequency,
        image_path = data.imagePath,
        image_url = data.imageUrl,
        name = data.name,
        startTime = data.startTime,
        targetUserIds = Gson().toJson(data.targetUsers),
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
