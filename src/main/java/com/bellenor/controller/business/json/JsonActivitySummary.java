/*
 * Converts activity summary records from JSON into ActivitySummary entities, one at a time or as
 * an array, logging failures and returning null instead of throwing. The type code goes through
 * JsonActivity.convertType, the read flag also sets the acknowledgement status, and a missing
 * timestamp is replaced by the current time.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.AckStatus;
import com.bellenor.model.entities.ActivitySummary;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonActivitySummary {

    private static final String TAG = "JsonActivitySummary";

    public String id;
    public String type;
    public String profileId;
    public String timestamp;
    public String bellenorId;
    public String postId;
    public String campaignId;
    public String groupId;
    public String membershipId;
    /**
     * Id of the root comment, stored as rootCommentGid.
     */
    public String pCmntId;
    public String text;
    public String imageUrl;
    public boolean read;


    /**
     * A null element returns null with a warning. Any parse or conversion error is logged, and the
     * result stays null.
     */
    public static ActivitySummary toEntity(JsonElement jsonElement) {
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ActivitySummary entity = null;
        try {
            JsonActivitySummary json = JsonUtils.gson().fromJson(jsonElement, JsonActivitySummary.class);
            entity = toEntity(json);
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return entity;    // Null if json is null or invalid.
    }

    public static ArrayList<ActivitySummary> toEntityArray(JsonElement jsonArray) {
        if (jsonArray == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<ActivitySummary> list = null;
        try {
            JsonActivitySummary[] array = JsonUtils.gson().fromJson(jsonArray, JsonActivitySummary[].class);

            // An empty array gives an empty list; a non-array element fails above and leaves list
            // null.
            list = new ArrayList<>(array.length);
            for (JsonActivitySummary json : array) {
                list.add(toEntity(json));
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return list;    // Null if json is null or invalid.
    }


    public static ActivitySummary toEntity(JsonActivitySummary json) {
        ActivitySummary entity = new ActivitySummary();
        entity.setGid(json.id);
        // Uses the same mapping as JsonActivity, so unknown or null codes become UNKNOWN here too.
        entity.setType(JsonActivity.convertType(json.type));
        entity.setUserGid(json.profileId);
        entity.setBellenorGid(json.bellenorId);
        entity.setPostGid(json.postId);
        entity.setCampaignGid(json.campaignId);
        entity.setGroupGid(json.groupId);
        entity.setMembershipGid(json.membershipId);
        entity.setRootCommentGid(json.pCmntId);
        entity.setText(json.text);
        entity.setImageUrl(json.imageUrl);
        entity.setRead(json.read);
        // Derived from read: true gives ACK_SENT, while false (also the value when the key is
        // missing) gives ACK_NOT_SENT.
        entity.setAckStatus(json.read ? AckStatus.ACK_SENT : AckStatus.ACK_NOT_SENT);
        // Timestamp is optional in the json.
        if (!TextUtils.isEmpty(json.timestamp)) {
            entity.setTimestamp(DateUtils.utcStringToUtcTimestamp(json.timestamp));
        } else {
            entity.setTimestamp(System.currentTimeMillis());
        }
        return entity;
    }
}
