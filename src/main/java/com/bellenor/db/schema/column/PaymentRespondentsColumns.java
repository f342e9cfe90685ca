/*
 * One response per member per payment, enforced by the composite key. The response type is
 * required, the summary is a byte array, and order_index defaults to 0.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.PaymentResponseType;

public interface PaymentRespondentsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String PAYMENT_GID = "payment_gid";

    @Column(type = String.class, notNull = true, key = true)
    String MEMBERSHIP_GID = "member_gid";

    @Column(type = PaymentResponseType.class, notNull = true)
    String RESPONSE_TYPE = "response_type";

    @Column(type = byte[].class)
    String SUMMARY = "summary";

    @Column(type = Long.class)
    String TOTAL_PAID = "total_paid";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";
}
