package com.bellenor.controller.business.processes;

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
     * Returns false and does nothing else when the thread save fails. The read number is only
     * raised here: a stored value equal to or above the incoming one is kept.
     */
    public static boolean saveThread(ChatThread chatThread) {
        if (DaoManager.getChatThreadDao().save(chatThread, 2)) {
            ChatMessage lastChatMessage = chatThread.getLastMessage();
            if (lastChatMessage != null) {
                SaveChatMessageProcess.saveLastMessage(lastChatMessage);
            }
            if (!chatThread.isUnread()) {
                int readMsgNum = DaoManager.getChatThreadDao().getReadMsgNum(chatThread.getGid());
                if (chatThread.getReadMsgNum() > readMsgNum) {
                    DaoManager.getChatThreadDao().saveReadMsgNum(chatThread.getGid(), chatThread.getReadMsgNum(), true);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the number of threads actually saved, which is 0 for a null or empty list. All
     * thread ids are logged before the first save.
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
     * Creates a local thread only when no thread with this gid is stored. Returns null if one
     * exists or the save fails. More than two profile ids make it GROUP, otherwise DM. profileGids
     * must not be null.
     */
    public static ChatThread saveThread(String gid, String groupGid, Set<String> profileGids) {
        ChatThread chatThread = DaoManager.getChatThreadDao().get(gid, 0);
        if (chatThread == null) {
            chatThread = new ChatThread();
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
     * A null or empty list does nothing.
     */
    public static void clearDirtyMark(List<ChatThread> shouldRemove) {
        if (shouldRemove != null) {
            if (!shouldRemove.isEmpty()) {
                for (ChatThread chatThread : shouldRemove) {
                    DaoManager.getChatThreadDao().clearDirtyMark(chatThread.getGid());
                }
            }
        }
    }
}
