/*
 * Links a profile to a chat thread, and can carry the joined Profile when it is loaded under
 * REF_PROFILE. The two setters keep profileGid and the attached profile in agreement. The former
 * flag marks participants who have left.
 */
package com.bellenor.model.entities;

import com.bellenor.db.schema.type.ChatThreadType;
import com.bellenor.model.Self;
import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class ChatParticipant extends Entity {

    /**
     * Bit flag for ref masks. ChatThread uses it as its cascade load mask, so a thread's
     * participants come with their profiles.
     */
    public static final int REF_PROFILE = 1;
    private static final long serialVersionUID = 8834784647473765313L;

    @DatabaseField(column = "thread_gid", mutable = false)
    private String threadGid;

    @DatabaseField(column = "profile_gid", mutable = false)
    private String profileGid;

    @Joined(id = REF_PROFILE, tableAlias = "p")
    private Profile profile;

    @DatabaseField(column = "former")
    private boolean former;

    public boolean isActiveRecipient(ChatThreadType threadType) {
        // Self is never an active recipient. In a DM a former participant still counts, while in
        // other thread types only current participants count.
        return !Self.check(profileGid) && (threadType == ChatThreadType.DM || !former);
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        // Setting a null profile leaves the existing profileGid unchanged.
        if (profile != null) {
            profileGid = profile.getGid();
        }
    }

    /**
     * Detaches an attached profile whose gid differs, so the two never disagree.
     */
    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
        if (profile != null && !Objects.equals(profile.getGid(), profileGid)) {
            profile = null;
        }
    }
}
