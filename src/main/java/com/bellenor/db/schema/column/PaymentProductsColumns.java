/*
 * Products of a payment, keyed by their own gid and tied to a payment through payment_gid. Deleted
 * columns come from DeletedColumns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PaymentProductsColumns extends DeletedColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String PAYMENT_GID = "payment_gid";

    @Column(type = Long.class)
    String PRICE = "price";

    /**
     * total is required while price may be null.
     */
    @Column(type = Long.class, notNull = true)
    String TOTAL = "total";

    @Column(type = Integer.class)
    String MAX_QUANTITY = "max_quantity";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";

    @Column(type = String.class, notNull = true)
    String NAME = "name";
}
