/*
 * Columns of a payment record keyed by gid. Title, due_by, currency, expired and mandatory are
 * required. The account, fee and provider columns may be null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PaymentsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String TITLE = "title";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    @Column(type = Long.class, notNull = true)
    String DUE_BY = "due_by";

    @Column(type = Long.class)
    String BASE_PRICE = "base_price";

    @Column(type = Long.class)
    String BASE_TOTAL = "base_total";

    @Column(type = String.class, notNull = true)
    String CURRENCY = "currency";

    /**
     * Defaults to false, so a new row is unexpired unless a value is given.
     */
    @Column(type = Boolean.class, defaultValue = "false", notNull = true)
    String EXPIRED = "expired";

    /**
     * Required with no default, so every insert must set it.
     */
    @Column(type = Boolean.class, notNull = true)
    String MANDATORY = "mandatory";

    @Column(type = String.class)
    String ACCOUNT_GID = "account_gid";

    @Column(type = String.class)
    String ACCOUNT_NAME = "account_name";

    @Column(type = Boolean.class)
    String PAYER_PAYS_FEE = "payer_pays_fee";

    @Column(type = String.class)
    String PROVIDER = "provider";
}
