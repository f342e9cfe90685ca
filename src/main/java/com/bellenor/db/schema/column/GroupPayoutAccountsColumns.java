/*
 * Payout account columns for a group. Rows are keyed by both gid and group_gid, so the same gid
 * under two groups counts as two rows.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface GroupPayoutAccountsColumns {

    /**
     * The columns account, country_code, currency, name, status and verification are notNull with
     * no default, so each insert must supply them.
     */
    @Column(type = String.class, notNull = true)
    String ACCOUNT = "account";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String BUSINESS = "business";

    @Column(type = String.class, notNull = true)
    String COUNTRY_CODE = "country_code";

    /**
     * Defaults to 0 when no creation time is given.
     */
    @Column(type = Long.class, notNull = true, defaultValue = "0")
    String CREATED_TIMESTAMP = "created_timestamp";

    @Column(type = String.class, notNull = true)
    String CURRENCY = "currency";

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true, key = true)
    String GROUP_GID = "group_gid";

    /**
     * Only last_digits and payout_schedule may be null in this interface.
     */
    @Column(type = String.class)
    String LAST_DIGITS = "last_digits";

    @Column(type = String.class, notNull = true)
    String NAME = "name";

    @Column(type = String.class)
    String PAYOUT_SCHEDULE = "payout_schedule";

    @Column(type = String.class, notNull = true)
    String STATUS = "status";

    @Column(type = String.class, notNull = true)
    String VERIFICATION = "verification";
}
