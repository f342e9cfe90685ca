/*
 * Names the columns of the bonus group balance table, with each constant's @Column annotation
 * giving its value type, whether it is the key, whether it may be null and its default. Amounts
 * are stored as Long values with a default of 0, and the support flag is a Boolean.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface BonusGroupBalancesColumns {

    /**
     * support_code is the table's key, so each support code identifies a single balance row.
     */
    @Column(type = String.class, key = true, notNull = true)
    String SUPPORT_CODE = "support_code";

    @Column(type = String.class, notNull = true)
    String SUPPORT_URL = "support_url";

    @Column(type = String.class)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String NAME = "name";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    /**
     * The four amount columns all default to 0 and are not null, so a row inserted without amounts
     * reads as zero.
     */
    @Column(type = Long.class, defaultValue = "0", notNull = true)
    String STARTUP_BONUS = "startup_bonus";

    @Column(type = Long.class, defaultValue = "0", notNull = true)
    String PAID_OUT = "paid_out";

    @Column(type = Long.class, defaultValue = "0", notNull = true)
    String USER_COLLECTED = "user_collected";

    @Column(type = Long.class, defaultValue = "0", notNull = true)
    String TOTAL_COLLECTED = "total_collected";

    @Column(type = String.class, notNull = true)
    String CURRENCY = "currency";

    /**
     * The DAO resets this flag for every row and then sets it again for the balances it syncs.
     */
    @Column(type = Boolean.class, defaultValue = "0", notNull = true)
    String BONUS_SUPPORTED = "bonus_supported";

}
