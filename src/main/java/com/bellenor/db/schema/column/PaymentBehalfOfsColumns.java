/*
 * Link rows between a membership and a payment, keyed by the pair, so each link is stored once.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PaymentBehalfOfsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String MEMBERSHIP_GID = "member_gid";

    @Column(type = String.class, notNull = true, key = true)
    String PAYMENT_GID = "payment_gid";
}
