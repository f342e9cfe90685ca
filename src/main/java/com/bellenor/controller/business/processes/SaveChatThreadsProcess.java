/*
 * Writes ChatThread entities into the chat tables reached through ChatDaos. The one-argument
 * saveThread does all the writing: it upserts the thread row, rewrites the participant rows, saves
 * the last message through SaveChatMessageProcess and may raise the stored last-read number.
 * saveThreads runs it for each item in a list, and the three-argument saveThread builds a new
 * local thread before handing it over. clearDirtyMark does nothing.
 */
package com.bellenor.controller.business.processes;

import com.bellenor.controller.business.commands.chat.ChatDaos;
import com.bellenor.model.entities.ChatThreadExtKt;
import com.bellenor.sdk.data.database.model.DbChatMyLastRead;
import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SaveChatThreadsProcess {
    private static final String TAG = "SaveChatThreadsProcess";

    /**
     * The thread and its participants (replaced wholesale) are stored in the SDK's chat tables. The
     * read number is only raised here: a stored value equal to or above the incoming one is kept.
     */
    public static boolean saveThread(ChatThread chatThread) {
        ChatDaos.getThreadDao().upsert(ChatThreadExtKt.toDb(chatThread));
        // Deleting before the upsert removes rows for profiles that are no longer in the thread's
        // list.
        ChatDaos.getParticipantDao().delete(chatThread.getGid());
        ChatDaos.getParticipantDao().upsert(ChatThreadExtKt.participantsToDb(chatThread));
        ChatMessage lastChatMessage = chatThread.getLastMessage();
        if (lastChatMessage != null) {
            SaveChatMessageProcess.saveLastMessage(lastChatMessage);
        }
        if (!chatThread.isUnread()) {
            DbChatMyLastRead lastRead = ChatDaos.getMyLastReadDao().getLastRead(chatThread.getGid());
            // With no stored row the baseline is -1, so any read number of 0 or more is written. A
            // stored 5 is replaced by an incoming 7 and kept against an incoming 5 or 3.
            int readMsgNum = lastRead != null ? lastRead.getReadNum() : -1;
            if (chatThread.getReadMsgNum() > readMsgNum) {
                ChatDaos.getMyLastReadDao().upsert(new DbChatMyLastRead(chatThread.getGid(), chatThread.getReadMsgNum(), true));
            }
        }
        // This method has no false path, so failures can only come out as exceptions from the DAO
        // calls.
        return true;
    }

    /**
     * Returns the count of threads saved, and a null list gives 0 without logging. The summary log
     * reports the list size, not numSaved, and it is also written for an empty list.
     */
    public static int saveThreads(List<ChatThread> dataList) {
        int numSaved = 0;

        if (dataList != null) {
            if (dataList.size() > 0) {
                if (Logger.isEnabled()) {
                    for (ChatThread item : dataList) {
                        Logger.logi(TAG, "chat thread: " + item.getGid());
                    }
                }

                for (ChatThread item : dataList) {
                    if (saveThread(item)) {
                        numSaved++;
                    }
                }
            }

            if (Logger.isEnabled()) {
                Logger.logi(TAG, dataList.size() + " chat threads saved");
            }
        }

        return numSaved;
    }

    /**
     * Creates the thread only when no row exists for gid and returns null when one already exists.
     * More than two profile gids make it GROUP, so {a, b} gives DM and {a, b, c} gives GROUP. All
     * participants are current ones, and profileGids must not be null.
     */
    public static ChatThread saveThread(String gid, String groupGid, Set<String> profileGids) {
        if (ChatDaos.getThreadDao().getThread(gid) == null) {
            ChatThread chatThread = new ChatThread();
            chatThread.setGid(gid);
            chatThread.setType(profileGids.size() > 2 ? ChatThreadType.GROUP : ChatThreadType.DM);
            chatThread.setGroupGid(groupGid);
            chatThread.setSelfAccess(Boolean.TRUE);

            ArrayList<ChatParticipant> participants = new ArrayList<>(profileGids.size());
            for (String userId : profileGids) {
                ChatParticipant participant = new ChatParticipant();
                participant.setThreadGid(gid);
                participant.setProfileGid(userId);
                participants.add(participant);
            }

            chatThread.setParticipants(participants);

            if (saveThread(chatThread)) {
                return chatThread;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Chat threads carry no dirty marks in this version (DirtyEntityType has no chat thread type),
     * so there is nothing to clear.
     */
    public static void clearDirtyMark(List<ChatThread> shouldRemove) {
    }
}
