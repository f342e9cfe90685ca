package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.utils.StringUtils;

import lombok.Generated;

import java.util.Objects;

public class SeriesHost extends Entity {
    private static final long serialVersionUID = 918680820137278717L;

    public static final int REF_PROFILE = 2;

    @DatabaseField(column = "profile_gid", mutable = false)
    private String profileGid;
    @DatabaseField(column = "series_gid", mutable = false)
    private String seriesGid;
    @Joined(id = REF_PROFILE, tableAlias = "p")
    private Profile profile;

    public SeriesHost() {
    }

    public String getProfileGid() {
        return profileGid;
    }

    public void setProfileGid(String profileGid) {
        this.profileGid = profileGid;
        if (profile != null && !Objects.equals(profile.getGid(), profileGid)) {
            profile = null;
        }
    }

    public String getSeriesGid() {
        return seriesGid;
    }

    public void setSeriesGid(String seriesGid) {
        this.seriesGid = seriesGid;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        if (profile != null) {
            profileGid = profile.getGid();
        }
    }

    public String getDisplayName() {
        final Profile profile = this.profile;
        return StringUtils.notNull((profile != null) ? profile.getDisplayName() : "");
    }

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof SeriesHost;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SeriesHost)) return false;
        final SeriesHost other = (SeriesHost) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile))
            return false;
        final Object this$seriesGid = this.getSeriesGid();
        final Object other$seriesGid = other.getSeriesGid();
        if (this$seriesGid == null ? other$seriesGid != null : !this$seriesGid.equals(other$seriesGid))
            return false;
        final Object this$profileGid = this.getProfileGid();
        final Object other$profileGid = other.getProfileGid();
        if (this$profileGid == null ? other$profileGid != null : !this$profileGid.equals(other$profileGid))
            return false;
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $profile = this.getProfile();
        result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
        final Object $seriesGid = this.getSeriesGid();
        result = result * PRIME + ($seriesGid == null ? 43 : $seriesGid.hashCode());
        final Object $profileGid = this.getProfileGid();
        result = result * PRIME + ($profileGid == null ? 43 : $profileGid.hashCode());
        return result;
    }
}
