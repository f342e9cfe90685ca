/*
 * Turns one chat thread from server JSON into a ChatThread entity. The static toEntityArray and
 * toEntity parse a JsonElement with JsonUtils.gson() and call the instance toEntity, which creates
 * a ChatThread and fills it through copyTo. copyTo sets the plain fields, maps the type string,
 * converts the timestamp, builds one participant list from the current and former gid arrays,
 * converts the last message and then sets the read number. Parse or conversion failures are logged
 * and give null, except in toEntityArray, where a thread that fails to convert is skipped.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonChatThread {
    private static final String TAG = "JsonChatThread";

    public boolean muted;
    public boolean archived;
    public boolean unread;
    public String id;
    public String name;
    public String type;
    public String groupId;
    /**
     * Profile gids of the thread's members; either array may be null, and then it adds no
     * participants.
     */
    public String[] participants;
    public String[] formerParticipants;
    public String newestTimestamp;
    public JsonChatMessage message;

    /**
     * Appends to the caller's list one participant per gid, each tied to this thread's id and
     * flagged with former; a null array leaves the list unchanged.
     */
    private void buildParticipants(ArrayList<ChatParticipant> participants, String[] array, boolean former) {
        if (array != null) {
            for (String str : array) {
                ChatParticipant participant = new ChatParticipant();
                participant.setProfileGid(str);
                participant.setThreadGid(id);
                participant.setFormer(former);
                participants.add(participant);
            }
        }
    }

    public void copyTo(ChatThread chatThread) {
        chatThread.setGid(id);
        chatThread.setName(name);
        chatThread.setMuted(muted);
        chatThread.setGroupGid(groupId);
        chatThread.setArchived(archived);

        // Matching ignores case, and both CLUB and CLUB_MESSAGE become CLUB. A null or unknown
        // type throws after the gid, name, muted, group and archived values are already on the
        // target.
        if ("DM".equalsIgnoreCase(type)) {
            chatThread.setType(ChatThreadType.DM);
        } else if ("GROUP".equalsIgnoreCase(type)) {
            chatThread.setType(ChatThreadType.GROUP);
        } else if ("PROMO".equalsIgnoreCase(type)) {
            chatThread.setType(ChatThreadType.PROMO);
        } else if ("CLUB".equalsIgnoreCase(type) || "CLUB_MESSAGE".equalsIgnoreCase(type)) {
            chatThread.setType(ChatThreadType.CLUB);
        } else if ("CAMPAIGN".equalsIgnoreCase(type)) {
            chatThread.setType(ChatThreadType.CAMPAIGN);
        } else if ("INTERNAL_PROMO".equalsIgnoreCase(type)) {
            chatThread.setType(ChatThreadType.INTERNAL_PROMO);
        } else {
            throw new RuntimeException("unknown chat type: " + type);
        }

        chatThread.setNewestTimestamp(DateUtils.utcStringToUtcTimestamp(newestTimestamp));

        ArrayList<ChatParticipant> participantList = new ArrayList<>();
        // Current members are added before former ones, so the list keeps that order.
        buildParticipants(participantList, participants, false);
        buildParticipants(participantList, formerParticipants, true);
        chatThread.setParticipants(participantList);

        chatThread.setLastMessage(message != null ? message.toEntity() : null);

        // Read state is written only when the thread is not unread, and then the read number
        // copies getLastMsgNum() as it is after the last message was set. For an unread thread,
        // whatever read number the target already had is kept.
        if (!unread) {
            chatThread.setReadMsgNum(chatThread.getLastMsgNum());
        }
    }

    public ChatThread toEntity() {
        ChatThread chatThread = new ChatThread();
        copyTo(chatThread);
        return chatThread;
    }

    /**
     * Null input gives null, and so does a failure to parse the whole array. A thread that throws
     * while converting, for example one with an unknown type, is logged and left out, so three
     * parsed threads with one bad type give a list of two.
     */
    public static ArrayList<ChatThread> toEntityArray(JsonElement jsonValue) {
        ArrayList<ChatThread> result = null;

        if (jsonValue != null) {
            try {
                Gson gson = JsonUtils.gson();
                final JsonChatThread[] array = gson.fromJson(jsonValue, JsonChatThread[].class);
                result = new ArrayList<ChatThread>(array.length);
                for (JsonChatThread v : array) {
                    try {
                        result.add(v.toEntity());
                    } catch (Throwable e) {
                        Logger.loge(TAG, "invalid json", e);
                    }
                }
            } catch (Throwable e) {
                Logger.loge(TAG, "invalid json", e);
                result = null;
            }
        }

        return result;
    }

    /**
     * Any failure, whether from parsing or from an unknown type in copyTo, is logged and gives
     * null instead of an exception.
     */
    public static ChatThread toEntity(JsonElement jsonValue) {
        try {
            Gson gson = JsonUtils.gson();
            final JsonChatThread jsonEntity = gson.fromJson(jsonValue, JsonChatThread.class);
            return jsonEntity.toEntity();
        } catch (Throwable e) {
            Logger.getDefault().loge(e);
            return null;
        }
    }
}
