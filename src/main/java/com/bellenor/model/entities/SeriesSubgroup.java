package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;

import lombok.Generated;
import lombok.Getter;

import java.util.Objects;

public class SeriesSubgroup extends Entity {
    private static final long serialVersionUID = 5552234502730533818L;
    public static final int REF_SUBGROUP = 2;
    public static final int REF_DETAIL = 2;

    @Getter
    @DatabaseField(column = "series_gid", mutable = false)
    private String seriesGid;

    @Getter
    @Joined(id = REF_SUBGROUP, tableAlias = "s")
    private Subgroup subgroup;

    @Getter
    @DatabaseField(column = "subgroup_gid", mutable = false)
    private String subgroupGid;

    public void setSubgroup(Subgroup subgroup) {
        this.subgroup = subgroup;
        if (subgroup != null) {
            subgroupGid = subgroup.getGid();
        }
    }

    public void setSubgroupGid(String subgroupGid) {
        this.subgroupGid = subgroupGid;
        if (subgroup != null && !Objects.equals(subgroup.getGid(), subgroupGid)) {
            subgroup = null;
        }
    }

    public void setSeriesGid(String seriesGid) {
        this.seriesGid = seriesGid;
    }

    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof SeriesSubgroup;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeriesSubgroup)) {
            return false;
        }
        SeriesSubgroup other = (SeriesSubgroup) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Subgroup thisSubgroup = getSubgroup();
        Subgroup otherSubgroup = other.getSubgroup();
        if (thisSubgroup == null ? otherSubgroup != null : !thisSubgroup.equals(otherSubgroup)) {
            return false;
        }
        String thisSeriesGid = getSeriesGid();
        String otherSeriesGid = other.getSeriesGid();
        if (thisSeriesGid == null ? otherSeriesGid != null : !thisSeriesGid.equals(otherSeriesGid)) {
            return false;
        }
        String thisSubgroupGid = getSubgroupGid();
        String otherSubgroupGid = other.getSubgroupGid();
        return thisSubgroupGid == null ? otherSubgroupGid == null : thisSubgroupGid.equals(otherSubgroupGid);
    }

    @Override
    @Generated
    public int hashCode() {
        int result = 1;
        Subgroup thisSubgroup = getSubgroup();
        result = result * 59 + (thisSubgroup == null ? 43 : thisSubgroup.hashCode());
        String thisSeriesGid = getSeriesGid();
        result = result * 59 + (thisSeriesGid == null ? 43 : thisSeriesGid.hashCode());
        String thisSubgroupGid = getSubgroupGid();
        result = result * 59 + (thisSubgroupGid == null ? 43 : thisSubgroupGid.hashCode());
        return result;
    }

}
