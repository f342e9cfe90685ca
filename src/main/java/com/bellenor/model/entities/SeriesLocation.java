package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.Generated;

public class SeriesLocation extends Location {
    private static final long serialVersionUID = -3394149014583182431L;

    @DatabaseField(column = "series_gid", mutable = false)
    private String seriesGid;

    public SeriesLocation() {
    }

    public String getSeriesGid() {
        return seriesGid;
    }

    public void setSeriesGid(String seriesGid) {
        this.seriesGid = seriesGid;
    }

    @Override
    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof SeriesLocation;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SeriesLocation)) return false;
        final SeriesLocation other = (SeriesLocation) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$seriesGid = this.getSeriesGid();
        final Object other$seriesGid = other.getSeriesGid();
        if (this$seriesGid == null ? other$seriesGid != null : !this$seriesGid.equals(other$seriesGid))
            return false;
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $seriesGid = this.getSeriesGid();
        result = result * PRIME + ($seriesGid == null ? 43 : $seriesGid.hashCode());
        return result;
    }
}
