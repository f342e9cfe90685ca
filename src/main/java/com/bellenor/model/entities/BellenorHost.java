package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.db.schema.type.HostAnswerType;
import com.bellenor.model.IProfile;
import com.bellenor.utils.StringUtils;

import lombok.Generated;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

public class BellenorHost extends Entity {
    private static final long serialVersionUID = -313114369649055643L;
    public static final int REF_PROFILE = 2;

    @Getter
    @DatabaseField(column = "bellenor_gid", mutable = false)
    private String bellenorGid;

    @Getter
    @DatabaseField(column = "order_index")
    private int orderIndex;

    @Getter
    @DatabaseField(column = "answer_type")
    private HostAnswerType answerType = HostAnswerType.UNANSWERED;

    // not a database column; excluded from equals/hashCode
    @Getter
    @Setter
    private IProfile groupProfile;

    @Getter
    @Joined(id = REF_PROFILE, tableAlias = "p")
    private Profile profile;

    @Getter
    @DatabaseField(column = "profile_gid", mutable = false)
    private String profileGid;

    public void setBellenorGid(String gid) {
        this.bellenorGid = gid;
    }

    public void setOrderIndex(int index) {
        this.orderIndex = index;
    }

    public void setAnswerType(HostAnswerType type) {
        this.answerType = type;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        if (profile != null) {
            this.profileGid = profile.getGid();
        }
    }

    public void setProfileGid(String gid) {
        this.profileGid = gid;
        if (profile != null && !Objects.equals(profile.getGid(), gid)) {
            profile = null;
        }
    }

    public String getDisplayName() {
        String displayName = groupProfile != null ? groupProfile.getDisplayName() : null;
        if (TextUtils.isEmpty(displayName) && profile != null) {
            displayName = profile.getDisplayName();
        }
        return StringUtils.notNull(displayName);
    }

    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof BellenorHost;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BellenorHost)) {
            return false;
        }
        BellenorHost other = (BellenorHost) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getOrderIndex() != other.getOrderIndex()) {
            return false;
        }
        Profile thisProfile = getProfile();
        Profile otherProfile = other.getProfile();
        if (thisProfile == null ? otherProfile != null : !thisProfile.equals(otherProfile)) {
            return false;
        }
        String thisBellenorGid = getBellenorGid();
        String otherBellenorGid = other.getBellenorGid();
        if (thisBellenorGid == null ? otherBellenorGid != null : !thisBellenorGid.equals(otherBellenorGid)) {
            return false;
        }
        String thisProfileGid = getProfileGid();
        String otherProfileGid = other.getProfileGid();
        if (thisProfileGid == null ? otherProfileGid != null : !thisProfileGid.equals(otherProfileGid)) {
            return false;
        }
        HostAnswerType thisAnswerType = getAnswerType();
        HostAnswerType otherAnswerType = other.getAnswerType();
        return thisAnswerType == null ? otherAnswerType == null : thisAnswerType.equals(otherAnswerType);
    }

    @Override
    @Generated
    public int hashCode() {
        int result = 1;
        result = result * 59 + getOrderIndex();
        Profile thisProfile = getProfile();
        result = result * 59 + (thisProfile == null ? 43 : thisProfile.hashCode());
        String thisBellenorGid = getBellenorGid();
        result = result * 59 + (thisBellenorGid == null ? 43 : thisBellenorGid.hashCode());
        String thisProfileGid = getProfileGid();
        result = result * 59 + (thisProfileGid == null ? 43 : thisProfileGid.hashCode());
        HostAnswerType thisAnswerType = getAnswerType();
        result = result * 59 + (thisAnswerType == null ? 43 : thisAnswerType.hashCode());
        return result;
    }
}
