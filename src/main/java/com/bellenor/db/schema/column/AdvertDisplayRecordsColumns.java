/*
 * Column names for ad display records: placement and zone ids as required strings and a required
 * Long display time.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface AdvertDisplayRecordsColumns {

    @Column(type = String.class, notNull = true)
    String AD_PLACEMENT_ID = "ad_placement_id";
    @Column(type = String.class, notNull = true)
    String AD_ZONE_ID = "zone_id";
    @Column(type = Long.class, notNull = true)
    String DISPLAYED_TIME = "displayed_time";

}
