/*
 * Stores one profile's like of a post: the profile and post gids, an order index for sorting, and
 * a profile joined under table alias p when REF_PROFILE is loaded. setProfile and setProfileGid
 * keep the profile object and profileGid consistent.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;

import java.util.Objects;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * callSuper = false makes equals and hashCode ignore fields inherited from Entity and compare only
 * the fields declared here.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class PostLike extends Entity {

    private static final long serialVersionUID = 2290560724178110555L;

    public static final int REF_PROFILE = 0x1 << 1;

    @DatabaseField(column = "order_index")
    private int orderIndex;

    @Joined(tableAlias = "p", id = REF_PROFILE)
    protected Profile profile;

    @DatabaseField(column = "profile_gid", mutable = false)
    private String profileGid;

    @DatabaseField(column = "post_gid", mutable = false)
    private String postGid;

    public Profile getProfile() {
        return profile;
    }

    /**
     * Copies the profile's gid into profileGid; passing null clears the profile but keeps the
     * previous gid.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
        if (profile != null) {
            profileGid = profile.getGid();
        }
    }

    public String getProfileGid() {
        return profileGid;
    }

    /**
     * Detaches any attached profile whose gid differs, so both stay equal.
     */
    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
        if (profile != null && !Objects.equals(profile.getGid(), profileGid)) {
            profile = null;
        }
    }
}
