/*
 * Saved card columns, keyed by gid, where all five columns are notNull with no default.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PaymentAccountsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String BRAND = "brand";

    /**
     * The expiry month and year are stored as two separate Integer columns.
     */
    @Column(type = Integer.class, notNull = true)
    String EXP_MONTH = "exp_month";

    @Column(type = Integer.class, notNull = true)
    String EXP_YEAR = "exp_year";

    @Column(type = String.class, notNull = true)
    String LAST_DIGITS = "last_digits";
}
