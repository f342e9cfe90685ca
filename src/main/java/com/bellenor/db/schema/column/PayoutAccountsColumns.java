/*
 * Names the columns of payout accounts, with @Column setting each one's type, key, not-null rule
 * and default. The gid is the key; the name, the three status columns, the country code and the
 * currency must be present, while the last digits and the payout schedule may be null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PayoutAccountsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String NAME = "name";

    @Column(type = String.class, notNull = true)
    String STATUS = "status";

    @Column(type = String.class, notNull = true)
    String ACCOUNT_STATUS = "account_status";

    @Column(type = String.class, notNull = true)
    String VERIFICATION_STATUS = "verification_status";

    /**
     * May be null, unlike the status, country and currency columns around it.
     */
    @Column(type = String.class)
    String LAST_DIGITS = "last_digits";

    @Column(type = String.class)
    String PAYOUT_SCHEDULE = "payout_schedule";

    @Column(type = String.class, notNull = true)
    String COUNTRY_CODE = "country_code";

    @Column(type = String.class, notNull = true)
    String CURRENCY = "currency";

    @Column(type = Boolean.class, defaultValue = "false", notNull = true)
    String BUSINESS = "business";

    /**
     * Stored as a Long that defaults to 0 when no value is given.
     */
    @Column(type = Long.class, defaultValue = "0", notNull = true)
    String CREATED_TIMESTAMP = "created_timestamp";

}
