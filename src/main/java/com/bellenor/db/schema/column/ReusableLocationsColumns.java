/*
 * Columns for saved locations keyed by place_id, with a required caption and optional address
 * parts as separate strings.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface ReusableLocationsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String PLACE_ID = "place_id";
    @Column(type = String.class, notNull = true)
    String CAPTION = "caption";
    @Column(type = String.class)
    String ADDRESS = "address";
    @Column(type = String.class)
    String POSTAL_CODE = "postal_code";
    @Column(type = String.class)
    String LOCALITY = "locality";
    @Column(type = String.class)
    String ADMINISTRATIVE_AREA_LEVEL1 = "administrative_area_level1";
    @Column(type = String.class)
    String ADMINISTRATIVE_AREA_LEVEL2 = "administrative_area_level2";
    @Column(type = String.class)
    String COUNTRY = "country";
    /**
     * LATITUDE and LONGITUDE are explicitly nullable, so a location can be stored without
     * coordinates.
     */
    @Column(type = Double.class, notNull = false)
    String LATITUDE = "latitude";
    @Column(type = Double.class, notNull = false)
    String LONGITUDE = "longitude";
    /**
     * LAST_USED defaults to false for rows inserted without it.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String LAST_USED = "last_used";

}
