package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Display information for locations.
 */
public interface LocationsColumns {
  /**
   * Inherited by bellenor and series location tables, which add their own key column beside this one.
   */
  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(type = String.class)
  String ADDRESS = "address";
  @Column(type = String.class)
  String ADMINISTRATIVE_AREA_LEVEL1 = "administrative_area_level1";
  @Column(type = String.class)
  String ADMINISTRATIVE_AREA_LEVEL2 = "administrative_area_level2";
  @Column(type = String.class)
  String COUNTRY = "country";
  @Column(type = String.class)
  String FEATURE = "feature";
  @Column(type = String.class)
  String LOCALITY = "locality";
  @Column(type = String.class)
  String POSTAL_CODE = "postal_code";
  /**
   * Latitude and longitude are nullable, so a row may hold an address without coordinates.
   */
  @Column(type = Double.class)
  String LATITUDE = "latitude";
  @Column(type = Double.class)
  String LONGITUDE = "longitude";
  @Column(type = String.class)
  String PLACE_ID = "place_id";
}
