package com.bellenor.model.entities;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.ILocation;
import com.bellenor.sdk.domain.model.location.PlaceLocation;
import com.bellenor.utils.StringUtils;

import java.util.Objects;

import lombok.Generated;

public class Location extends Entity implements Entity.Remotable, ILocation {
    private static final long serialVersionUID = 3262801805027535479L;

    // Coordinates are treated as equal when they differ by less than a small tolerance.
    private static boolean latLonEquals(Double a, Double b) {
        if (a == null && b == null) {
            return true;
        }
        return (a != null) && (b != null) && (Math.abs(a - b) < 0.00000001d);
    }

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "place_id")
    private String placeId;

    @DatabaseField(column = "latitude")
    private Double latitude;

    @DatabaseField(column = "longitude")
    private Double longitude;

    @DatabaseField(column = "feature")
    private String feature;

    @DatabaseField(column = "address")
    private String address;

    @DatabaseField(column = "country")
    private String country;

    @DatabaseField(column = "administrative_area_level1")
    private String areaLevel1;

    @DatabaseField(column = "administrative_area_level2")
    private String areaLevel2;

    @DatabaseField(column = "locality")
    private String locality;

    @DatabaseField(column = "postal_code")
    private String postalCode;

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof Location;
    }

    public Location copyFrom(final PlaceLocation other) {
        setFeatureName(other.getFeatureName());
        setAddressLine(other.getAddressLine());
        setPlaceId(other.getPlaceId());
        setLatitude(other.getLatitude());
        setLongitude(other.getLongitude());
        setCountry(other.getCountry());
        setLocality(other.getLocality());
        setPostalCode(other.getPostalCode());
        setAdministrativeAreaLevel1(other.getAdministrativeAreaLevel1());
        setAdministrativeAreaLevel2(other.getAdministrativeAreaLevel2());
        return this;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        final Location other = (Location) o;
        if (!other.canEqual(this)) {
            return false;
        }
        return Objects.equals(getLatitude(), other.getLatitude())
            && Objects.equals(getLongitude(), other.getLongitude())
            && Objects.equals(getGid(), other.getGid())
            && Objects.equals(getPlaceId(), other.getPlaceId())
            && Objects.equals(feature, other.feature)
            && Objects.equals(address, other.address)
            && Objects.equals(getCountry(), other.getCountry())
            && Objects.equals(areaLevel1, other.areaLevel1)
            && Objects.equals(areaLevel2, other.areaLevel2)
            && Objects.equals(getLocality(), other.getLocality())
            && Objects.equals(getPostalCode(), other.getPostalCode());
    }

    @Override
    public String getAddressLine() {
        return address;
    }

    @Override
    @Nullable
    public String getAdministrativeAreaLevel1() {
        return areaLevel1;
    }

    @Override
    @Nullable
    public String getAdministrativeAreaLevel2() {
        return areaLevel2;
    }

    @Override
    @Nullable
    public String getCountry() {
        return country;
    }

    @Override
    public String getFeatureName() {
        return feature;
    }

    @Override
    @NonNull
    public String getGid() {
        return gid != null ? gid : "";
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    @Nullable
    public String getLocality() {
        return locality;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    public boolean hasFeatureName() {
        return !TextUtils.isEmpty(getFeatureName());
    }

    @Override
    public boolean hasLatLon() {
        return (longitude != null) && (latitude != null);
    }

    @Override
    @Generated
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        final Double latitudeValue = getLatitude();
        result = result * prime + (latitudeValue == null ? 43 : latitudeValue.hashCode());
        final Double longitudeValue = getLongitude();
        result = result * prime + (longitudeValue == null ? 43 : longitudeValue.hashCode());
        final String gidValue = getGid();
        result = result * prime + (gidValue == null ? 43 : gidValue.hashCode());
        final String placeIdValue = getPlaceId();
        result = result * prime + (placeIdValue == null ? 43 : placeIdValue.hashCode());
        result = result * prime + (feature == null ? 43 : feature.hashCode());
        result = result * prime + (address == null ? 43 : address.hashCode());
        final String countryValue = getCountry();
        result = result * prime + (countryValue == null ? 43 : countryValue.hashCode());
        result = result * prime + (areaLevel1 == null ? 43 : areaLevel1.hashCode());
        result = result * prime + (areaLevel2 == null ? 43 : areaLevel2.hashCode());
        final String localityValue = getLocality();
        result = result * prime + (localityValue == null ? 43 : localityValue.hashCode());
        final String postalCodeValue = getPostalCode();
        result = result * prime + (postalCodeValue == null ? 43 : postalCodeValue.hashCode());
        return result;
    }

    @Override
    public void setAddressLine(final String addressLine) {
        this.address = addressLine;
    }

    @Override
    public void setAdministrativeAreaLevel1(@Nullable final String areaLevel1) {
        this.areaLevel1 = areaLevel1;
    }

    @Override
    public void setAdministrativeAreaLevel2(@Nullable final String areaLevel2) {
        this.areaLevel2 = areaLevel2;
    }

    @Override
    public void setCountry(@Nullable final String country) {
        this.country = country;
    }

    @Override
    public void setFeatureName(final String featureName) {
        this.feature = featureName;
    }

    @Override
    public void setGid(@Nullable final String gid) {
        this.gid = gid;
    }

    @Override
    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLocality(@Nullable final String locality) {
        this.locality = locality;
    }

    @Override
    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void setPostalCode(@Nullable String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public String toString() {
        return feature != null ? feature : "";
    }

    public static boolean equals(Location a, Location b) {

        if ((a == null) && (b == null)) {
            return true;
        }

        if ((a == null) || (b == null)) {
            return false;
        }

        return StringUtils.equals(a.getFeatureName(), b.getFeatureName())
            && StringUtils.equals(a.getAddressLine(), b.getAddressLine())
            && StringUtils.equals(a.getPlaceId(), b.getPlaceId())
            && StringUtils.equals(a.getCountry(), b.getCountry())
            && StringUtils.equals(a.getLocality(), b.getLocality())
            && StringUtils.equals(a.getPostalCode(), b.getPostalCode())
            && StringUtils.equals(a.getAdministrativeAreaLevel1(), b.getAdministrativeAreaLevel1())
            && StringUtils.equals(a.getAdministrativeAreaLevel2(), b.getAdministrativeAreaLevel2())
            && latLonEquals(a.getLatitude(), b.getLatitude())
            && latLonEquals(a.getLongitude(), b.getLongitude());
    }

    public Location copyFrom(final ILocation other) {
        setFeatureName(other.getFeatureName());
        setAddressLine(other.getAddressLine());
        setPlaceId(other.getPlaceId());
        setLatitude(other.getLatitude());
        setLongitude(other.getLongitude());
        setCountry(other.getCountry());
        setLocality(other.getLocality());
        setPostalCode(other.getPostalCode());
        setAdministrativeAreaLevel1(other.getAdministrativeAreaLevel1());
        setAdministrativeAreaLevel2(other.getAdministrativeAreaLevel2());
        return this;
    }
}
