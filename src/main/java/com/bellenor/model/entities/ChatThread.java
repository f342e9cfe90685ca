/*
 * Entity for a chat thread. It can have the last message joined and the participant list loaded,
 * chosen by REF bit flags. Unread state comes from comparing readMsgNum with lastMsgNum, and both
 * start at -1. The access flags are nullable Booleans: null means the value is unknown, and
 * canIgnoreColumnToSave lets a save skip those columns. The participant helpers match entries
 * against the profile gid held by Self.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.model.Self;
import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.OneToMany;

import java.util.ArrayList;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class ChatThread extends Entity implements Entity.Remotable {

    /**
     * Bit flags combined into a refs mask, for example REF_LAST_MESSAGE | REF_PARTICIPANTS = 3
     * loads both.
     */
    public static final int REF_LAST_MESSAGE = 1;
    public static final int REF_PARTICIPANTS = 1 << 1;
    private static final long serialVersionUID = 4207759434642725535L;

    @DatabaseField(column = "muted")
    private boolean muted;

    @DatabaseField(column = "newest_timestamp")
    private long newestTimestamp;

    @DatabaseField(column = "read_msg_num", readonly = true)
    private int readMsgNum = -1;

    /**
     * Has no setter, so lastMsgNum changes only through setLastMessage and stays in line with the
     * attached message.
     */
    @Setter(AccessLevel.NONE)
    @DatabaseField(column = "last_msg_num", readonly = true)
    private int lastMsgNum = -1;

    @DatabaseField(column = "archived")
    private boolean archived;

    /**
     * A null value means the access is unknown. The getter below treats null as false.
     */
    @Getter(AccessLevel.NONE)
    @DatabaseField(column = "self_access", ignorable = true)
    private Boolean selfAccess;

    @Getter(AccessLevel.NONE)
    @DatabaseField(column = "guardian_access", ignorable = true)
    private Boolean guardianAccess;

    @DatabaseField(column = "gid")
    private String gid;

    @DatabaseField(column = "group_gid")
    private String groupGid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "type")
    private ChatThreadType type;

    @Joined(id = REF_LAST_MESSAGE, tableAlias = "m")
    private ChatMessage lastMessage;

    /**
     * Participants are loaded together with their profiles, and the save mask is 0, so no
     * referenced members are named when saving.
     */
    @OneToMany(id = REF_PARTICIPANTS, targetColumn = "thread_gid", sourceColumn = "gid", cascadeLoadRefMask = ChatParticipant.REF_PROFILE, cascadeSaveRefMask = 0)
    private ArrayList<ChatParticipant> participants;

    @Override
    public boolean canIgnoreColumnToSave(String column) {
        if ("self_access".equals(column)) {
            return selfAccess == null;
        }
        if ("guardian_access".equals(column)) {
            return guardianAccess == null;
        }
        return false;
    }

    /**
     * Returns false when participants are not loaded.
     */
    public boolean containsParticipant(String profileGid) {
        if (participants != null) {
            for (ChatParticipant participant : participants) {
                if (TextUtils.equals(participant.getProfileGid(), profileGid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return the gid, or an empty string if it is not set
     */
    @Override
    @NotNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    public int getParticipantsCount() {
        return participants != null ? participants.size() : 0;
    }

    /**
     * Passing true counts former participants and false counts current ones. With three
     * participants, one of them former, the results are 1 and 2.
     */
    public int getParticipantsCount(boolean inactive) {
        int count = 0;
        if (participants != null) {
            for (ChatParticipant participant : participants) {
                if (participant.isFormer() == inactive) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * @see #isParticipatedIn(Boolean)
     */
    public boolean isDeactivated() {
        // A DM counts as deactivated as soon as any participant, self or the other person, is
        // marked former. Other thread types check only self's entry. Unloaded participants give
        // false.
        return type == ChatThreadType.DM ? participants != null && participants.stream().anyMatch(ChatParticipant::isFormer) : isParticipatedIn(true);
    }

    /**
     * @see #isParticipatedIn()
     * @see #isParticipatedIn(Boolean)
     */
    public boolean isParticipatedIn(@Nullable Boolean activated) {
        // Looks only at the first entry whose profile gid equals self's. Null matches any such
        // entry, true matches only a former entry, and false only a current one. Without a match
        // the result is false.
        if (participants != null) {
            final String selfProfileGid = Self.getProfileGid();
            for (ChatParticipant participant : participants) {
                if (TextUtils.equals(selfProfileGid, participant.getProfileGid())) {
                    return activated == null || activated == participant.isFormer();
                }
            }
        }
        return false;
    }

    public boolean isParticipatedIn() {
        return isParticipatedIn(null);
    }

    public boolean isSelfAccess() {
        return selfAccess != null && selfAccess;
    }

    public boolean isGuardianAccess() {
        return guardianAccess != null && guardianAccess;
    }

    public boolean isUnread() {
        // For example, read 4 and last 7 means unread. With both left at the default -1 the thread
        // reads as read.
        return readMsgNum < lastMsgNum;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
        // Clearing the message resets lastMsgNum to -1.
        this.lastMsgNum = lastMessage != null ? lastMessage.getMsgNum() : -1;
    }

    /**
     * Sorts the newest thread first: a thread with timestamp 200 comes before one with 100,
     * because the arguments are compared in reverse.
     */
    public static class TimeDescComparator implements Comparator<ChatThread> {
        @Override
        public int compare(ChatThread srcThread, ChatThread trgThread) {
            final long srcTimestamp = srcThread.getNewestTimestamp();
            final long trgTimestamp = trgThread.getNewestTimestamp();
            return Long.compare(trgTimestamp, srcTimestamp);
        }
    }
}
