/*
 * Declares the campaign storage calls in continuation-passing form: insert one entity and get a
 * Long back, set showTime by userId and code, and list a user's campaigns.
 */
package app.db;

import com.briretia.commonbiz.db.entity.CampaignEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CampaignDao {
    Object insertCampaign(CampaignEntity campaignEntity, Continuation<? super Long> continuation);

    Object updateShowTime(String userId, String code, long showTime, Continuation<? super Unit> continuation);

    Object getCampaigns(String userId, Continuation<? super List<CampaignEntity>> continuation);
}
