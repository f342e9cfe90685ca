/*
 * Composite key of post gid and respondent gid, so each respondent of a post has at most one
 * stored payment id.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface InitiatedPaymentsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String POST_GID = "post_gid";

    @Column(type = String.class, notNull = true, key = true)
    String RESPONDENT_GID = "respondent_gid";

    @Column(type = String.class, notNull = true)
    String PAYMENT_ID = "PAYMENT_ID";
}
