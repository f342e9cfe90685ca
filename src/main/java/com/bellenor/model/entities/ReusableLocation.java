/*
 * A database-backed location record: annotated fields map coordinates, a place identifier, a
 * caption, address text, administrative areas and a last-used timestamp to table columns. copyFrom
 * fills every location field from another ILocation but leaves lastUsed untouched, so a stored
 * record can be refreshed from a new lookup without losing its usage time.
 */
package com.bellenor.model.entities;

import androidx.annotation.Nullable;

import com.bellenor.model.ILocation;
import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only the fields declared here, including
 * lastUsed; anything inherited from Entity is ignored.
 */
@EqualsAndHashCode(callSuper = false)
public class ReusableLocation extends Entity implements ILocation {

    private static final long serialVersionUID = 249654900771991617L;

    /**
     * Primitive long, so it reads 0 until set; copyFrom never changes it.
     */
    @DatabaseField(column = "last_used")
    private long lastUsed;
    /**
     * Coordinates are boxed Doubles so a missing value stays null, which hasLatLon relies on.
     */
    @DatabaseField(column = "latitude")
    private Double latitude;
    @DatabaseField(column = "longitude")
    private Double longitude;
    @DatabaseField(column = "place_id")
    private String placeId;
    /**
     * The feature name is stored in the "caption" column, not a column of its own name.
     */
    @DatabaseField(column = "caption")
    private String featureName;
    @DatabaseField(column = "address")
    private String addressLine;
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

    @Override
    public boolean hasLatLon() {
        // Both coordinates must be present; a record with only a latitude counts as having no
        // position.
        return longitude != null && latitude != null;
    }

    /**
     * Copies ten fields, including nulls, so empty source fields overwrite existing values; the
     * source must be non-null.
     */
    public void copyFrom(ILocation location) {
        setFeatureName(location.getFeatureName());
        setAddressLine(location.getAddressLine());
        setPlaceId(location.getPlaceId());
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
        setCountry(location.getCountry());
        setLocality(location.getLocality());
        setPostalCode(location.getPostalCode());
        setAdministrativeAreaLevel1(location.getAdministrativeAreaLevel1());
        setAdministrativeAreaLevel2(location.getAdministrativeAreaLevel2());
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public String getFeatureName() {
        return featureName;
    }

    @Override
    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    @Override
    public String getAddressLine() {
        return addressLine;
    }

    @Override
    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    @Override
    @Nullable
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(@Nullable String country) {
        this.country = country;
    }

    @Override
    @Nullable
    public String getAdministrativeAreaLevel1() {
        return areaLevel1;
    }

    @Override
    public void setAdministrativeAreaLevel1(@Nullable String areaLevel1) {
        this.areaLevel1 = areaLevel1;
    }

    @Override
    @Nullable
    public String getAdministrativeAreaLevel2() {
        return areaLevel2;
    }

    @Override
    public void setAdministrativeAreaLevel2(@Nullable String areaLevel2) {
        this.areaLevel2 = areaLevel2;
    }

    @Override
    @Nullable
    public String getLocality() {
        return locality;
    }

    @Override
    public void setLocality(@Nullable String locality) {
        this.locality = locality;
    }

    @Override
    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public void setPostalCode(@Nullable String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public String toString() {
        // Missing parts print as "null", e.g. featureName "Home" with coordinates 1.5 and 2.5
        // gives "Home (1.5,2.5)", and an empty record gives "null (null,null)".
        return featureName + " (" + latitude + "," + longitude + ")";
    }
}
